/*
 * Shows the book held in Variables.LibroActual with a large cover picture, its title and author, a
 * block of details, and a row of thumbnails built from the book's picture list in the
 * imageneslibros folder under the media folder. onCreate gives each thumbnail its index as a tag.
 * Tapping a thumbnail reads that index back and puts the matching picture into the large view. The
 * shared lists are loaded through Splash first whenever they are null.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public class VisorLibro extends Activity {
  /**
   * Static, so every instance of this activity shares it, and it holds the view found by the
   * latest onCreate.
   */
  static ImageView FotoPortada;
  TextView TituloyAutor;
  TextView InfoCompleta;
  LinearLayout PortaFotos;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_visor_libro);

    FotoPortada = findViewById(R.id.portadavl);
    TituloyAutor = findViewById(R.id.tituloyautorvl);
    InfoCompleta = findViewById(R.id.infocompletavl);
    PortaFotos = findViewById(R.id.portaimagenesvl);

    // Reloads the shared lists when they are null, for instance after the process was restarted.
    if (Variables.ListaDeLibros==null)
      Splash.CargarListaLibros();
    if (Variables.ListaDeItems==null)
      Splash.CargarItems();

    TituloyAutor.setTextColor(Variables.color1);
    InfoCompleta.setTextColor(Variables.color2);

    Libro lib = Variables.LibroActual;
    // After the process was killed the book that Catalogo chose is gone: go back to Catalogo.
    if (lib==null) { finish(); return; }

    File archivo = new File(Variables.CarpetaMedia + "/imageneslibros/" + lib.listaindicefotos[0]);
    Bitmap foto = BitmapFactory.decodeFile(archivo.getAbsolutePath());
    FotoPortada.setImageBitmap(foto);
    TituloyAutor.setText(lib.titulo+"\n"+lib.autor);

    String texto = "";
    // A numsaga of 0 marks a book outside a series, so no series line is added; saga X with
    // numsaga 2 and totsaga 5 gives "(X #2 de 5)".
    if (lib.numsaga!=0)
      texto += "("+lib.saga+" #"+lib.numsaga+" de "+lib.totsaga+")\n";
    texto +="A\u00d1O: " +lib.anho;
    // Genres arrive separated by ", " and each separator becomes a line break, so every genre gets
    // its own line.
    texto += "\nGENEROS:\n"+lib.listageneros.replace(", ","\n");
    InfoCompleta.setText(texto);

    // Every thumbnail shares these params: full width, 300 pixels tall, weight 3.
    LinearLayout.LayoutParams propiedadesfotico = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300, 3f);
    //Con esto se crean las fotos pequeñas debajo de la principal
    for (int k=0;k<lib.listaindicefotos.length;k++) {
      ImageView fotico = new ImageView(this);
      fotico.setLayoutParams(propiedadesfotico);
      fotico.setPadding(3,3,3,3);
      // The index k is what ClickEnUnaFoto later uses to find this thumbnail's file name in
      // listaindicefotos.
      fotico.setTag(k);
      //PARA PONERLE LA FOTO DEL LIBRO PEQUEÑA
      File archivo2 = new File(Variables.CarpetaMedia + "/imageneslibros/" + lib.listaindicefotos[k]);
      Bitmap foto2;
      // A missing file falls back to the bundled "no" drawable so the thumbnail still shows a
      // picture.
      if (archivo2.exists())
        foto2 = BitmapFactory.decodeFile(archivo2.getAbsolutePath());
      else
        foto2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.no);
      fotico.setImageBitmap(foto2);

      fotico.setOnClickListener(ClickEnUnaFoto);
      PortaFotos.addView(fotico);
    }
  }

  //"ClickEnUnaFoto" es la accion que se ejecuta al tocar una de las fotos pequeñas: muestra esa foto como portada

  public View.OnClickListener ClickEnUnaFoto = new View.OnClickListener() {
    @Override
    public void onClick(View tocado) {
      // The tag is the Integer set in onCreate, and going through its string gives back the
      // picture index.
      int indice = Integer.valueOf(tocado.getTag().toString());
      Libro lib = Variables.LibroActual;
      File archivo = new File(Variables.CarpetaMedia + "/imageneslibros/" + lib.listaindicefotos[indice]);
      Bitmap foto;
      if (archivo.exists())
        foto = BitmapFactory.decodeFile(archivo.getAbsolutePath());
      else
        foto = BitmapFactory.decodeResource(VisorLibro.this.getResources(), R.drawable.no);
      FotoPortada.setImageBitmap(foto);
    }
  };
}
