/*
 * Tests the Splash start screen. With the sample data it loads the item list and the book
 * catalogue, reporting each by toast, and starts MenuPrincipal after two seconds. Without data it
 * warns, and the menu dims the list and catalogue buttons. Eight taps on the logo enable admin
 * mode, which the menu then reflects.
 */
package cu.mediabit.android.tomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends PruebaTomo {

    /** The README's start command: Splash with the sample data, through its 2 s to MenuPrincipal. */
    @Test
    public void arrancaConLaMuestra() throws Exception {
        copiarMuestra();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Both files are loaded during setup; the sample holds seven items and seven books.
        assertTrue(ShadowToast.showedToast("Listado de libros cargado correctamente."));
        assertTrue(ShadowToast.showedToast("Catálogo de libros cargado correctamente."));
        assertEquals(7, Variables.ListaDeItems.length);
        assertEquals(7, Variables.ListaDeLibros.size());

        // After one second of looper time nothing has started yet; after the second, the menu
        // intent appears and Splash is finishing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent menu = siguiente(splash, MenuPrincipal.class);
        assertTrue(splash.isFinishing());

        // The menu is built from the intent that Splash started.
        MenuPrincipal principal = Robolectric.buildActivity(MenuPrincipal.class, menu).setup().get();
        View listado = principal.findViewById(R.id.botonlistado);
        View catalogo = principal.findViewById(R.id.BotonCatalogomp);
        assertTrue(listado.isClickable() && catalogo.isClickable());
        assertEquals(1f, listado.getAlpha(), 0f);
        // Prints a one-line summary to standard output for whoever runs the start command.
        System.out.println("TOMO: " + ShadowToast.getTextOfLatestToast() + " Abierta: "
                + principal.getClass().getSimpleName() + ", " + Variables.ListaDeItems.length + " items y "
                + Variables.ListaDeLibros.size() + " libros.");
    }

    @Test
    public void sinDatosAvisaYAtenuaListadoYCatalogo() {
        // No sample is copied, so the media folder is created but empty and both loads fail, each
        // with its own toast.
        Robolectric.buildActivity(Splash.class).setup();
        assertTrue(Variables.DirectorioMedia.isDirectory());
        assertTrue(ShadowToast.showedToast("No se pudo cargar el listado. Verifique que esté en la carpeta <android/media/cu.mediabit.android.tomo>."));
        assertTrue(ShadowToast.showedToast("No se pudo cargar el catálogo. Verifique que esté en la carpeta <android/media/cu.mediabit.android.tomo>."));

        MenuPrincipal principal = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        // With nothing loaded, the menu makes both buttons unclickable and sets their alpha to
        // 0.4.
        for (int id : new int[] {R.id.botonlistado, R.id.BotonCatalogomp}) {
            assertFalse(principal.findViewById(id).isClickable());
            assertEquals(0.4f, principal.findViewById(id).getAlpha(), 0f);
        }
    }

    @Test
    public void ochoToquesAlLogoHabilitanElModoAdmin() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        View logo = splash.findViewById(R.id.img2sp);
        // Variables.toquesadmin counts from zero after the reset. Seven taps leave admin off; the
        // eighth enables it and repaints the background with color1admin.
        for (int i = 0; i < 7; i++) logo.performClick();
        assertFalse(Variables.admin);
        logo.performClick();
        assertTrue(Variables.admin);
        assertEquals("Admin habilitado", ShadowToast.getTextOfLatestToast());
        assertEquals(Variables.color1admin, color(splash.findViewById(R.id.Fondosp)));

        MenuPrincipal principal = Robolectric.buildActivity(MenuPrincipal.class).setup().get();
        // In admin mode the menu shows the admin button and hides the logo.
        assertEquals(View.VISIBLE, principal.findViewById(R.id.botadminmp).getVisibility());
        assertEquals(View.GONE, principal.findViewById(R.id.logomp).getVisibility());
    }
}
