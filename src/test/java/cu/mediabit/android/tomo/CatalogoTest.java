/*
 * Tests the catalogue screen Catalogo on sample data copied from datos/. Genre buttons and the
 * search box fill Variables.ListaDeLibrosFiltrada. The screen redraws the portalibros layout in
 * the mode named by Variables.MostrarCatalogoComo: thumbnails, details or listing. hijo walks
 * nested child indices, and color reads one pixel of an ImageView bitmap. The last test follows a
 * book click into VisorLibro by replaying the started intent.
 */
package cu.mediabit.android.tomo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CatalogoTest extends PruebaTomo {
    Catalogo catalogo;

    void abrir() throws Exception {
        // The sample files are copied first so they are on disk when setup() starts the activity.
        copiarMuestra();
        catalogo = Robolectric.buildActivity(Catalogo.class).setup().get();
    }

    LinearLayout libros() {
        return catalogo.findViewById(R.id.portalibros);
    }

    void buscar(String texto) {
        escribir(catalogo, R.id.parabuscarc, texto);
        catalogo.findViewById(R.id.botonbuscarc).performClick();
    }

    static View hijo(View padre, int... indices) {
        // Each index goes down one level. For example, hijo(libros(), 1, 1, 0) is the first child
        // of the second child of the second row. An index applied to a view that is not a
        // ViewGroup throws ClassCastException.
        for (int i : indices) padre = ((ViewGroup) padre).getChildAt(i);
        return padre;
    }

    static int color(ImageView imagen) {
        android.graphics.Bitmap foto = ((BitmapDrawable) imagen.getDrawable()).getBitmap();
        // One pixel at the centre stands for the image; the tests compare it with the colour of
        // the matching sample picture.
        return foto.getPixel(foto.getWidth() / 2, foto.getHeight() / 2);
    }

    @Test
    public void generosDibujanMiniaturasDeTresEnTres() throws Exception {
        abrir();
        catalogo.findViewById(R.id.bttodoscat).performClick();
        // Seven books, three per row, give rows of 3, 3 and 1: three rows, with one thumbnail in
        // the last.
        assertEquals(7, Variables.ListaDeLibrosFiltrada.size());
        assertEquals(3, libros().getChildCount());
        assertEquals(3, ((ViewGroup) hijo(libros(), 1)).getChildCount());
        assertEquals(1, ((ViewGroup) hijo(libros(), 2)).getChildCount());
        assertEquals(0xFFAA7744, color((ImageView) hijo(libros(), 0, 0)));

        catalogo.findViewById(R.id.botnovelac).performClick();
        assertEquals(1, libros().getChildCount());
        // The one novel row holds three thumbnails, and the third carries the tag "7".
        assertEquals("7", hijo(libros(), 0, 2).getTag());
        catalogo.findViewById(R.id.botesotericoc).performClick();
        assertEquals("El Kybalion", Variables.ListaDeLibrosFiltrada.get(0).titulo);
    }

    @Test
    public void buscaSinDigitosGuionesNiAcentos() throws Exception {
        abrir();
        // Digits, hyphens and accents are ignored in matching, so "galdós-2 episodios" still finds
        // only Trafalgar.
        buscar("galdós-2 episodios");
        assertEquals(1, Variables.ListaDeLibrosFiltrada.size());
        assertEquals("Trafalgar", Variables.ListaDeLibrosFiltrada.get(0).titulo);
        // Matching ignores case, so "SEÑOR" finds "El señor de Bembibre".
        buscar("SEÑOR");
        assertEquals("El señor de Bembibre", Variables.ListaDeLibrosFiltrada.get(0).titulo);
        // Every word must match the same book; no book matches both words, so nothing is drawn.
        buscar("rimas quijote");
        assertEquals(0, libros().getChildCount());
    }

    @Test
    public void abiertoDesdeUnItemBuscaSuTitulo() throws Exception {
        copiarMuestra();
        // ItemActual is set before the build; the part of the title after "-->" becomes the search
        // text and is searched at once.
        Variables.ItemActual = new Item("NOVELA♥1-->Don Quijote de la Mancha - Miguel de Cervantes♥1250♥12");
        catalogo = Robolectric.buildActivity(Catalogo.class).setup().get();
        assertEquals("Don Quijote de la Mancha - Miguel de Cervantes", texto(catalogo, R.id.parabuscarc));
        assertEquals(1, Variables.ListaDeLibrosFiltrada.size());
        assertEquals(1, libros().getChildCount());
        assertNull(Variables.ItemActual);
    }

    @Test
    public void detallesYListadoDibujanCadaLibro() throws Exception {
        abrir();
        // The display mode is read when a genre button redraws, so changing it after opening takes
        // effect on the next click.
        Variables.MostrarCatalogoComo = "detalles";
        catalogo.findViewById(R.id.botnovelac).performClick();
        assertEquals(3, libros().getChildCount());
        // In details mode each row holds the image and a column of two texts. The first text is
        // title and author; the second is series, year and the genres, one per line.
        assertEquals("Trafalgar \nBenito Pérez Galdós", texto(hijo(libros(), 1, 1, 0)));
        assertEquals("(Episodios nacionales #1 de 46)\nAÑO: 1873\nGENEROS:\nNovela\nHistoria", texto(hijo(libros(), 1, 1, 1)));
        assertTrue(texto(hijo(libros(), 0, 1, 1)).startsWith("AÑO: 1605"));

        Variables.MostrarCatalogoComo = "listado";
        catalogo.findViewById(R.id.botnovelac).performClick();
        assertEquals("Trafalgar (Benito Pérez Galdós)", texto(hijo(libros(), 1)));
        // In listing mode each row is a single text, "title (author)". The second book's row has
        // view id 2.
        assertEquals(2, hijo(libros(), 1).getId());
    }

    @Test
    public void tocarUnLibroLoMuestraEnElVisor() throws Exception {
        abrir();
        // This picture file is removed before the book is opened; the assertions below show the
        // viewer still shows two thumbnails.
        new File(Variables.CarpetaMedia + "/imageneslibros/quijote2.png").delete();
        catalogo.findViewById(R.id.botnovelac).performClick();
        hijo(libros(), 0, 0).performClick();
        // The click stores the list's own Libro object, not a copy, in Variables.LibroActual and
        // starts VisorLibro. The intent is then replayed to build the viewer.
        assertSame(Variables.ListaDeLibros.get(0), Variables.LibroActual);
        android.content.Intent intento = siguiente(catalogo, VisorLibro.class);
        VisorLibro visor = Robolectric.buildActivity(VisorLibro.class, intento).setup().get();

        assertEquals("Don Quijote de la Mancha\nMiguel de Cervantes", texto(visor, R.id.tituloyautorvl));
        assertEquals("AÑO: 1605\nGENEROS:\nNovela\nAventuras\nHumor", texto(visor, R.id.infocompletavl));
        ImageView portada = visor.findViewById(R.id.portadavl);
        assertEquals(0xFFAA7744, color(portada));
        LinearLayout miniaturas = visor.findViewById(R.id.portaimagenesvl);
        assertEquals(2, miniaturas.getChildCount());
        assertEquals(0xFF884444, color((ImageView) miniaturas.getChildAt(1)));

        // Clicking a thumbnail puts its picture in the cover view, and clicking the first one
        // restores the original cover.
        miniaturas.getChildAt(1).performClick();
        assertEquals(0xFF884444, color(portada));
        miniaturas.getChildAt(0).performClick();
        assertEquals(0xFFAA7744, color(portada));

        // Recreated after the process was killed: the chosen book is gone, so it goes back.
        Variables.LibroActual = null;
        Variables.ListaDeLibros = null;
        // With no current book and no list, the viewer finishes itself during setup.
        assertTrue(Robolectric.buildActivity(VisorLibro.class, intento).setup().get().isFinishing());
    }
}
