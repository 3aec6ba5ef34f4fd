/*
 * Tests the main menu: the hidden agent switch on the version text, each button starting its
 * screen and recolouring on return, the two outside links sent as ACTION_VIEW intents, and the
 * exit button finishing the activity.
 */
package cu.mediabit.android.tomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MenuPrincipalTest extends PruebaTomo {

    @Test
    public void quinceToquesALaVersionHabilitanElModoAgente() {
        MenuPrincipal principal = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        TextView version = principal.findViewById(R.id.versionmp);
        // Variables.toques counts the clicks, starting from zero as reset by the base class.
        // Fourteen clicks leave agent mode off and the fifteenth turns it on.
        for (int i = 0; i < 14; i++) version.performClick();
        assertFalse(Variables.agente);
        version.performClick();
        assertTrue(Variables.agente);
        assertEquals("Agente habilitado", ShadowToast.getTextOfLatestToast());
        // Enabling agent mode replaces Variables.color1 with color1agente and repaints the version
        // text and the buttons with it.
        assertEquals(Variables.color1agente, version.getCurrentTextColor());
        assertEquals(Variables.color1agente, color(principal.findViewById(R.id.botoncalcmp)));
        assertEquals(Variables.color1agente, Variables.color1);
    }

    @Test
    public void cadaBotonAbreSuPantalla() throws Exception {
        copiarMuestra();
        // Admin is set before setup so the admin button exists. The sample data is copied so the
        // list and catalogue buttons stay clickable, since without data the menu disables them.
        Variables.admin = true;
        ActivityController<MenuPrincipal> control = Robolectric.buildActivity(MenuPrincipal.class).setup();
        MenuPrincipal principal = control.get();
        botonesAbrenSuPantalla(control, new Object[][] {
            {R.id.botoncalcmp, Actividad1.class}, {R.id.botonlistado, VisorListado.class},
            {R.id.BotonCatalogomp, Catalogo.class}, {R.id.botadminmp, PanelAdmin.class}});

        // The browser button opens an outside link with ACTION_VIEW rather than starting the
        // Navegador activity.
        principal.findViewById(R.id.btnavmp).performClick();
        Intent nav = shadowOf(principal).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("https://biblioteca.example", nav.getDataString());

        principal.findViewById(R.id.btayuda).performClick();
        // The help link's message is percent-encoded with %20 for spaces; getQueryParameter
        // returns the decoded text.
        Uri ayuda = shadowOf(principal).getNextStartedActivity().getData();
        assertTrue(ayuda.toString().startsWith("https://api.whatsapp.com/send?phone=+5300000000&text="));
        assertEquals("Hola. He revisado su aplicacion TOMO y quisiera encargar un libro.", ayuda.getQueryParameter("text"));
        assertTrue(ayuda.toString().contains("text=Hola.%20He%20revisado"));

        assertFalse(principal.isFinishing());
        principal.findViewById(R.id.botonsalirmp).performClick();
        assertTrue(principal.isFinishing());
    }
}
