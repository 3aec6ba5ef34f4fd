/*
 * Drives the price calculator screen Actividad1 through Robolectric. Each test opens it, presses
 * keypad and option buttons by id, and compares the two price displays with
 * Insumos.CalcularPrecio, fed with the numbers the two input displays show at that moment. Shared
 * statics in Variables (ItemActual, tamano, express, agente) are set before abrir() or read after
 * clicks. Agent mode and the selected item must be in place before the activity is built.
 */
package cu.mediabit.android.tomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class Actividad1Test extends PruebaTomo {
    Actividad1 calculadora;

    void abrir() {
        // setup() takes the activity through create, start and resume, so the initial "$0" prices
        // are already on screen before any click.
        calculadora = Robolectric.buildActivity(Actividad1.class).setup().get();
    }

    String texto(int id) {
        return texto(calculadora, id);
    }

    void tocar(int... ids) {
        // Ids are clicked in the order given, so a display id followed by digit keys first selects
        // that display and then types into it.
        for (int id : ids) calculadora.findViewById(id).performClick();
    }

    /** The two prices shown must be entries a and b of Insumos.CalcularPrecio for the displays. */
    void preciosSon(int a, int b) {
        // The expected prices are recomputed from the displayed text rather than fixed, and
        // formatted as "$" plus Math.round to match the screen. Laser mode shows entries 3 and 4,
        // ink shows 0 and 1, and agent mode shows 3 and 5.
        double[] precios = Insumos.CalcularPrecio(Double.parseDouble(texto(R.id.pantalla1)), Double.parseDouble(texto(R.id.pantalla2)));
        assertEquals("$" + Math.round(precios[a]), texto(R.id.pantallaprecio1));
        assertEquals("$" + Math.round(precios[b]), texto(R.id.pantallaprecio2));
    }

    @Test
    public void abiertaDesdeUnItemMuestraSusDatosYPrecios() {
        // The item string is split on ♥: the second field becomes the title and the third and
        // fourth fields fill the two displays.
        Variables.ItemActual = new Item("NOVELA♥2-->Trafalgar - Benito Pérez Galdós♥220♥5");
        abrir();
        assertEquals("2-->Trafalgar - Benito Pérez Galdós", texto(R.id.tituloparacalc));
        assertEquals("220", texto(R.id.pantalla1));
        assertEquals("5", texto(R.id.pantalla2));
        preciosSon(3, 4);
        assertTrue(texto(R.id.pre2).endsWith("miembros:"));
        // Opening the calculator consumes the item and leaves ItemActual null.
        assertNull(Variables.ItemActual);
    }

    @Test
    public void tecladoBorrarYLimpiarEnCadaPantalla() {
        abrir();
        assertEquals("", texto(R.id.tituloparacalc));
        assertEquals("0", texto(R.id.pantalla1));
        assertEquals("$0", texto(R.id.pantallaprecio1));
        assertEquals("$0", texto(R.id.pantallaprecio2));

        // Five keys are pressed but only "1234" shows, so the first display holds at most four
        // digits and the fifth press is dropped.
        tocar(R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5);
        assertEquals("1234", texto(R.id.pantalla1));
        preciosSon(3, 4);
        tocar(R.id.btb);
        assertEquals("123", texto(R.id.pantalla1));
        // Deleting the last digit leaves "0" rather than an empty display, and the prices fall
        // back to "$0".
        tocar(R.id.btb, R.id.btb, R.id.btb);
        assertEquals("0", texto(R.id.pantalla1));
        assertEquals("$0", texto(R.id.pantallaprecio1));

        // Touching pantalla2 makes it the keypad target. It keeps only "987" of four presses, so
        // it holds at most three digits, while pantalla1 stays "0".
        tocar(R.id.pantalla2, R.id.bt9, R.id.bt8, R.id.bt7, R.id.bt6);
        assertEquals("987", texto(R.id.pantalla2));
        assertEquals("0", texto(R.id.pantalla1));
        tocar(R.id.btb);
        assertEquals("98", texto(R.id.pantalla2));
        // btc clears only the currently selected display.
        tocar(R.id.btc);
        assertEquals("0", texto(R.id.pantalla2));

        tocar(R.id.pantalla1, R.id.bt6, R.id.bt0, R.id.bt0);
        assertEquals("600", texto(R.id.pantalla1));
        tocar(R.id.btc);
        assertEquals("0", texto(R.id.pantalla1));
    }

    @Test
    public void tamanoTintaYExpressCambianLosPrecios() {
        abrir();
        tocar(R.id.bt3, R.id.bt0, R.id.bt0, R.id.pantalla2, R.id.bt4);
        preciosSon(3, 4);
        String laser14 = texto(R.id.pantallaprecio1);
        // Size 21 is stored in the shared Variables.tamano. Laser stays selected, so the shown
        // entries are still 3 and 4.
        tocar(R.id.bt21);
        assertEquals(21, Variables.tamano);
        preciosSon(3, 4);
        tocar(R.id.bttinta);
        preciosSon(0, 1);
        tocar(R.id.btexpress);
        assertTrue(Variables.express);
        preciosSon(0, 1);
        // The second express click turns express off. Laser at size 14 must then give exactly the
        // first laser price, so no option leaves a trace.
        tocar(R.id.btexpress, R.id.btlaser, R.id.bt14);
        assertEquals(laser14, texto(R.id.pantallaprecio1));
    }

    @Test
    public void valoresMalosAvisanYDejanLosPrecios() {
        abrir();
        tocar(R.id.bt5);
        String antes = texto(R.id.pantallaprecio1);
        ((TextView) calculadora.findViewById(R.id.pantalla1)).setText("");
        tocar(R.id.btCalcular);
        assertEquals("Por Favor, intoduzca bien los valores.", ShadowToast.getTextOfLatestToast());
        assertEquals(antes, texto(R.id.pantallaprecio1));
    }

    @Test
    public void opcionesPendientesDicenProximamente() {
        abrir();
        // The toast record is reset for each button so the assertion sees only that button's
        // toast.
        for (int id : new int[] {R.id.btcp, R.id.btbnc, R.id.btcc}) {
            ShadowToast.reset();
            tocar(id);
            assertEquals("Próximamente...", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void modoAgenteMuestraPrecioDeAgentes() {
        // Agent mode is set before the activity is built, so the screen opens with the agents'
        // labels.
        Variables.agente = true;
        abrir();
        assertTrue(texto(R.id.pre2).endsWith("agentes:"));
        assertEquals("-Descuento especial para agentes", texto(R.id.re1));
        tocar(R.id.bt2, R.id.bt0, R.id.bt0);
        // In agent mode the second display uses entry 5 instead of entry 4.
        preciosSon(3, 5);
    }
}
