/*
 * Tests the in-app web view and the updater screen. Actualizar fetches Variables.URLBDItems off
 * the main thread and posts the first line of the reply, or the error, into estadoactualizador.
 * The tests point that URL at a local HttpServer or at a port with no listener, then poll the main
 * looper until the status text appears. ObtenerHashLocal is checked both on a readable file and on
 * a missing one.
 */
package cu.mediabit.android.tomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NavegadorYActualizarTest extends PruebaTomo {

    @Test
    public void navegadorCargaLaBibliotecaConJavaScript() {
        Navegador navegador = Robolectric.buildActivity(Navegador.class).setup().get();
        WebView web = navegador.findViewById(R.id.navna);
        assertEquals("https://biblioteca.example/0biblioteca", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(web).getWebViewClient() != null);
    }

    static Actualizar abrirActualizar() {
        return Robolectric.buildActivity(Actualizar.class).setup().get();
    }

    static TextView pulsarActualizar() {
        Actualizar actualizar = abrirActualizar();
        actualizar.findViewById(R.id.btactbditem).performClick();
        return actualizar.findViewById(R.id.estadoactualizador);
    }

    /** The status text once the fetch's thread has posted its result to the screen. */
    static String esperarEstado(TextView estado) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about 5 s. idle() runs whatever the fetch thread posted
        // to the main looper. If nothing arrives it returns "".
        for (int i = 0; i < 200 && texto(estado).isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return texto(estado);
    }

    @Test
    public void actualizarMuestraLaPrimeraLineaDeLaListaRemotaSinPararLaPantalla() throws Exception {
        // The latch holds the server's reply back, so the test can see an empty status while the
        // request is still pending.
        CountDownLatch responder = new CountDownLatch(1);
        HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        servidor.createContext("/listaitems.js", intercambio -> {
            try {
                // The wait is bounded at 5 s so the server thread cannot hang if the test fails
                // before countDown.
                responder.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag that catching InterruptedException cleared.
                Thread.currentThread().interrupt();
            }
            byte[] cuerpo = "var listaitems='NOVELA♥1-->Rimas♥160♥4';\nsegunda línea\n".getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent so the reply has a fixed length instead of chunked
            // encoding.
            intercambio.sendResponseHeaders(200, cuerpo.length);
            intercambio.getResponseBody().write(cuerpo);
            intercambio.close();
        });
        servidor.start();
        try {
            // The server was bound to port 0, so the system picked a free port, which is read back
            // here.
            Variables.URLBDItems = "http://127.0.0.1:" + servidor.getAddress().getPort() + "/listaitems.js";
            TextView estado = pulsarActualizar();
            // The click has already returned while the server is still held, which shows the fetch
            // does not block the main thread.
            assertEquals("", texto(estado));
            responder.countDown();
            // Only the first line of the two-line body is shown.
            assertEquals("var listaitems='NOVELA♥1-->Rimas♥160♥4';", esperarEstado(estado));
        } finally {
            servidor.stop(0);
        }
    }

    @Test
    public void actualizarSinServidorMuestraElError() throws Exception {
        int puerto;
        // A socket on port 0 takes a free port and is closed at once, so nothing listens there and
        // the connection is refused.
        try (ServerSocket libre = new ServerSocket(0)) {
            puerto = libre.getLocalPort();
        }
        Variables.URLBDItems = "http://127.0.0.1:" + puerto + "/listaitems.js";
        assertTrue(esperarEstado(pulsarActualizar()).startsWith("java.net.ConnectException"));
    }

    @Test
    public void hashLocalEsElMd5DelArchivo() throws Exception {
        TextView estado = abrirActualizar().findViewById(R.id.estadoactualizador);
        File archivo = carpeta.newFile("lista.js");
        Files.write(archivo.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // Returns the lowercase hex MD5 digest of the file's bytes.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Actualizar.ObtenerHashLocal(archivo.getPath()));

        String error = Actualizar.ObtenerHashLocal(archivo.getPath() + ".no");
        // On failure it returns the exception's toString and also writes it into the status view.
        // That is why an Actualizar is opened first.
        assertTrue(error.startsWith("java.io.FileNotFoundException"));
        assertEquals(error, estado.getText().toString());
    }
}
