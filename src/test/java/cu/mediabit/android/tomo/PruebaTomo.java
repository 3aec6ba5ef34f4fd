/*
 * Base class of the screen tests, run under Robolectric. Before each test it points the media
 * folder into a fresh temporary directory and resets every Variables static the screens read or
 * change. Its helpers copy the sample data, check which activity a screen started, check button
 * colours across a pause and resume, and read or write TextView text.
 */
package cu.mediabit.android.tomo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Base of the screen tests: the app's statics outlive a test in Robolectric's sandbox, so each test starts them anew. */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaTomo {
    /**
     * JUnit creates a new temporary folder for each test and deletes it afterwards, so copied
     * sample files never carry over.
     */
    @Rule public TemporaryFolder carpeta = new TemporaryFolder();

    @Before
    public void reiniciarVariables() throws IOException {
        // Only the path is set here and the folder is not created; SplashTest shows that Splash
        // creates it.
        Variables.DirectorioMedia = new File(carpeta.getRoot(), "media");
        Variables.CarpetaMedia = Variables.DirectorioMedia.getPath();
        Variables.ListaDeItems = null;
        Variables.ListaDeLibros = null;
        Variables.ListaDeLibrosFiltrada = null;
        Variables.ItemActual = null;
        Variables.LibroActual = null;
        Variables.listadocargado = false;
        Variables.catalogocargado = false;
        Variables.admin = false;
        Variables.agente = false;
        Variables.toques = 0;
        Variables.toquesadmin = 0;
        // The colours are restored because agent and admin modes overwrite color1.
        Variables.color1 = 0xFF0000FF;
        Variables.color2 = 0xFF0099FF;
        Variables.color3 = 0xFF222233;
        Variables.MostrarCatalogoComo = "miniaturas";
        Variables.tamano = 14;
        Variables.texto = "laser";
        Variables.express = false;
    }

    /** Copies the sample data of datos/ into Variables.DirectorioMedia, as the README tells a user to. */
    static void copiarMuestra() throws IOException {
        // The relative path resolves against the working directory, so the tests must run where
        // the datos folder sits.
        Path origen = Path.of("datos");
        try (Stream<Path> archivos = Files.walk(origen)) {
            // Files.walk lists a directory before its entries, so each folder is created before
            // files are copied into it.
            for (Path p : (Iterable<Path>) archivos::iterator) {
                // The relative part is turned into a string before resolving, because source and
                // target paths may belong to different file systems.
                Path destino = Variables.DirectorioMedia.toPath().resolve(origen.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(destino);
                else Files.copy(p, destino, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The next activity that the given one started, checked to be of the given class (null: an outside link). */
    static Intent siguiente(Activity actividad, Class<?> clase) {
        Intent intento = shadowOf(actividad).getNextStartedActivity();
        // A null class stands for an outside link, where only the ACTION_VIEW action is checked.
        if (clase == null) org.junit.Assert.assertEquals(Intent.ACTION_VIEW, intento.getAction());
        else org.junit.Assert.assertEquals(clase.getName(), intento.getComponent().getClassName());
        return intento;
    }

    /** Each {id, screen} button starts its screen and is marked color2, then repainted color1 when its screen resumes. */
    static void botonesAbrenSuPantalla(ActivityController<? extends Activity> control, Object[][] botones) {
        for (Object[] boton : botones) {
            View vista = control.get().findViewById((Integer) boton[0]);
            vista.performClick();
            siguiente(control.get(), (Class<?>) boton[1]);
            // Right after the click the button shows color2.
            org.junit.Assert.assertEquals(Variables.color2, color(vista));
            // Pausing and resuming acts as a return from the opened screen, which repaints the
            // button with color1.
            control.pause().resume();
            org.junit.Assert.assertEquals(Variables.color1, color(vista));
        }
    }

    static int color(View vista) {
        // The cast requires a plain colour background; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) vista.getBackground()).getColor();
    }

    static String texto(View vista) {
        return ((TextView) vista).getText().toString();
    }

    static String texto(Activity actividad, int id) {
        return texto(actividad.findViewById(id));
    }

    static void escribir(Activity actividad, int id, String texto) {
        ((TextView) actividad.findViewById(id)).setText(texto);
    }
}
