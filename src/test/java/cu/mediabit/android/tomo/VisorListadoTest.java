/*
 * Tests the item list screen VisorListado on the sample data. Genre buttons and word search
 * rebuild the rows of layoutcontenedorli. Clicking a row stores it in Variables.ItemActual and
 * shows an options panel, which can open the calculator, open the catalogue search or build a buy
 * link. The search option is hidden when the catalogue file is missing.
 */
package cu.mediabit.android.tomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VisorListadoTest extends PruebaTomo {
    VisorListado listado;

    void abrir() throws Exception {
        copiarMuestra();
        listado = Robolectric.buildActivity(VisorListado.class).setup().get();
    }

    LinearLayout filas() {
        return listado.findViewById(R.id.layoutcontenedorli);
    }

    String fila(int i) {
        // Each row is a single TextView placed directly in the container.
        return texto(filas().getChildAt(i));
    }

    void buscar(String texto) {
        escribir(listado, R.id.parabuscarli, texto);
        listado.findViewById(R.id.botonbuscarli).performClick();
    }

    @Test
    public void generosListanSusItemsConPreciosLaser() throws Exception {
        abrir();
        listado.findViewById(R.id.bttodoslist).performClick();
        assertEquals(7, filas().getChildCount());
        // The expected row is built from the same prices the calculator uses: entry 3 first, then
        // entry 4 in parentheses, then title, page count and image count.
        double[] precios = Insumos.CalcularPrecio(1250, 12);
        assertEquals("$" + Math.round(precios[3]) + " ($" + Math.round(precios[4])
                + ") 📕 1-->Don Quijote de la Mancha - Miguel de Cervantes (1250pags.+12img.)", fila(0));
        // A book with no images shows only its page count.
        assertTrue(fila(1).endsWith("Trafalgar - Benito Pérez Galdós (220pags.)"));

        listado.findViewById(R.id.botnovelali).performClick();
        assertEquals(3, filas().getChildCount());
        assertTrue(fila(2).contains("Bembibre"));
        listado.findViewById(R.id.botpoesiali).performClick();
        assertEquals(1, filas().getChildCount());
        assertTrue(fila(0).contains("Rimas"));
    }

    @Test
    public void buscaTodasLasPalabrasSinAcentosNiEnie() throws Exception {
        abrir();
        // Every word must match; accents and ñ are ignored, so "señor bembibre" finds one item.
        buscar("señor bembibre");
        assertEquals(1, filas().getChildCount());
        assertTrue(fila(0).contains("El señor de Bembibre"));
        buscar("Gracián prudencia");
        assertEquals(1, filas().getChildCount());
        buscar("de");
        // A common word such as "de" matches three sample items.
        assertEquals(3, filas().getChildCount());
        buscar("quijote rimas");
        assertEquals(0, filas().getChildCount());
    }

    @Test
    public void tocarUnItemAbreElPanelDeOpciones() throws Exception {
        abrir();
        buscar("trafalgar");
        // Clicking a row stores its item and makes the options panel visible.
        filas().getChildAt(0).performClick();
        assertEquals("2-->Trafalgar - Benito Pérez Galdós", Variables.ItemActual.tya);
        View panel = listado.findViewById(R.id.layoutopciones);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, listado.findViewById(R.id.OpcionBuscar).getVisibility());

        listado.findViewById(R.id.OpcionCalculadora).performClick();
        Intent calculadora = siguiente(listado, Actividad1.class);
        Actividad1 abierta = Robolectric.buildActivity(Actividad1.class, calculadora).setup().get();
        // The calculator reads the stored item and shows its page count.
        assertEquals("220", texto(abierta, R.id.pantalla1));

        // The calculator cleared ItemActual when it opened, so the row is clicked again before the
        // next option.
        filas().getChildAt(0).performClick();
        listado.findViewById(R.id.OpcionBuscar).performClick();
        siguiente(listado, Catalogo.class);

        listado.findViewById(R.id.OpcionComprar).performClick();
        Uri enlace = siguiente(listado, null).getData();
        assertEquals("Hola. He revisado su aplicacion TOMO y quisiera encargar el siguiente libro: 2-->Trafalgar - Benito Pérez Galdós",
                enlace.getQueryParameter("text"));
        // The link carries the message encoded in UTF-8, so "ó" appears as %C3%B3.
        assertTrue(enlace.toString().contains("Gald%C3%B3s"));

        // Clicking the panel itself hides it.
        panel.performClick();
        assertTrue(panel.getVisibility() != View.VISIBLE);
    }

    @Test
    public void sinCatalogoNoOfreceBuscarloYAgentesVenSuEtiqueta() throws Exception {
        copiarMuestra();
        // With the catalogue file deleted, the list hides the search option; agent mode also ends
        // the bracketed label with "agentes)".
        new File(Variables.DirectorioMedia, Variables.BDLibros).delete();
        Variables.agente = true;
        listado = Robolectric.buildActivity(VisorListado.class).setup().get();
        assertEquals(View.GONE, listado.findViewById(R.id.OpcionBuscar).getVisibility());
        assertTrue(texto(listado, R.id.textoparentesis).endsWith("agentes)"));
    }
}
