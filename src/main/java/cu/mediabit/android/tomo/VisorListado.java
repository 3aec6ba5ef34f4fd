/*
 * Lists items from Variables.ListaDeItems, filtered by a genre button or by a free-text search
 * over each item's tya text, with a price line for each. Tapping an item rebuilds it from its
 * stored line, fills the shared values the calculator reads, and shows an options panel. That
 * panel leads to the calculator, to the catalog, or to a WhatsApp message asking for the item. The
 * panel starts hidden and is hidden again on every resume, and the catalog option shows only when
 * Variables.catalogocargado is true.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

public class VisorListado extends Activity {
  LinearLayout LayoutContenedor, Opciones;
  ScrollView ScrollContenedor;
  LinearLayout BTTodos, BTNovelas, BTEsotericos, BTPoesia,BTFilo,BTAutoayuda;
  TextView Parentesis, ParaBuscar, Estado;
  Button BotonBuscar;
  ImageView OpcionCalculadora, OpcionBuscar, OpcionComprar, OpcionCerrar;

  /**
   * Hiding the panel here means that coming back from another activity shows the bare list without
   * the options left open.
   */
  @Override
  protected void onResume() {
    super.onResume();
    Opciones.setVisibility(View.GONE);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_visor_listado);

    BTTodos = findViewById(R.id.bttodoslist);
    BTNovelas = findViewById(R.id.botnovelali);
    BTAutoayuda = findViewById(R.id.botautoayudali);
    BTEsotericos = findViewById(R.id.botesotericoli);
    BTPoesia = findViewById(R.id.botpoesiali);
    BTFilo = findViewById(R.id.botfiloli);

    Parentesis = findViewById(R.id.textoparentesis);
    ParaBuscar = findViewById(R.id.parabuscarli);
    BotonBuscar = findViewById(R.id.botonbuscarli);

    ScrollContenedor = findViewById(R.id.scrollcontenedorli);
    LayoutContenedor= findViewById(R.id.layoutcontenedorli);

    Opciones = findViewById(R.id.layoutopciones);
    OpcionCalculadora = findViewById(R.id.OpcionCalculadora);
    OpcionBuscar = findViewById(R.id.OpcionBuscar);
    OpcionComprar = findViewById(R.id.OpcionComprar);

    BotonBuscar.setOnClickListener(ClickenBuscar);
    BTAutoayuda.setOnClickListener(ClickenMostrarGenero);
    BTTodos.setOnClickListener(ClickenMostrarGenero);
    BTNovelas.setOnClickListener(ClickenMostrarGenero);
    BTPoesia.setOnClickListener(ClickenMostrarGenero);
    BTFilo.setOnClickListener(ClickenMostrarGenero);
    BTEsotericos.setOnClickListener(ClickenMostrarGenero);
    Opciones.setOnClickListener(ClickEnOpcionCerrar);
    OpcionCalculadora.setOnClickListener(ClickEnOpcionCalculadora);
    OpcionBuscar.setOnClickListener(ClickEnOpcionBuscar);
    OpcionComprar.setOnClickListener(ClickEnOpcionComprar);


    if (Variables.ListaDeLibros==null)
      Splash.CargarListaLibros();
    if (Variables.ListaDeItems==null)
      Splash.CargarItems();

    // Closes the label's text with "agentes)" or "miembros)", depending on Variables.agente.
    if (Variables.agente)
      Parentesis.setText(Parentesis.getText()+"agentes)");
    else
      Parentesis.setText(Parentesis.getText()+"miembros)");

    Opciones.setVisibility(View.GONE);

    if (Variables.catalogocargado==false)
      OpcionBuscar.setVisibility(View.GONE);
    else
      OpcionBuscar.setVisibility(View.VISIBLE);
  }

  /**
   * Clears the list and shows each item whose tipo contains the tapped button's tag as a
   * substring.
   */
  View.OnClickListener ClickenMostrarGenero = new View.OnClickListener() {
  public void onClick(View tocado) {
    LayoutContenedor.removeAllViews();
    for (int i=0;i<Variables.ListaDeItems.length;i++) {
      if (Variables.ListaDeItems[i].tipo.contains(tocado.getTag().toString())) {
        PintarUnItem(Variables.ListaDeItems[i]);
      }
    }
  }};

  View.OnClickListener ClickenBuscar = new View.OnClickListener() {
    public void onClick(View tocado) {
      LayoutContenedor.removeAllViews();

      for (int i=0;i<Variables.ListaDeItems.length;i++) {
        int coincidencias = 0;
        // Query and title are both upper-cased, and accents and Ñ are folded to plain letters, so
        // "niño" becomes "NINO" and matches.
        String[] palabras = ParaBuscar.getText().toString().toUpperCase().replace("Á","A").replace("É","E").replace("Í","I").replace("Ó","O").replace("Ú","U").replace("Ñ","N").split(" ");
        // Spaces are stripped from the title while the query is split on them, so each query word
        // is searched as a substring; "cien años" gives CIEN and ANOS, and both are found in
        // "CIENANOSDESOLEDAD".
        String lineatransformada = Variables.ListaDeItems[i].tya.toUpperCase().replace("Á","A").replace("É","E").replace("Í","I").replace("Ó","O").replace("Ú","U").replace("Ñ","N").replace(" ", "");

        for (int k=0; k < palabras.length; k++) {
          if (lineatransformada.contains(palabras[k]))
            coincidencias += 1;
        }
        // An item shows only when every query word matched. An empty query splits into one empty
        // word, which every title contains, so every item shows.
        if (coincidencias == palabras.length)
          PintarUnItem(Variables.ListaDeItems[i]);
      }
    }};

  View.OnClickListener ClickEnItem = new View.OnClickListener() {
  public void onClick(View itemtocado) {
    // The tag holds the item's linea text, which is enough to rebuild the Item. The calculator's
    // title, x and z then take its tya, page count and image count.
    Variables.ItemActual = new Item(itemtocado.getTag().toString());
    Variables.TituloParaCalculadora = Variables.ItemActual.tya;
    Variables.x = Variables.ItemActual.paginas;
    Variables.z = Variables.ItemActual.puntosimagenes;
    Opciones.setVisibility(View.VISIBLE);
  }};

  public void PintarUnItem(Item elitem) {
    TextView tt = new TextView(this);
    String texto = "$";
    // Entries 3 and 4 of the array from CalcularPrecio are rounded into the main and the bracketed
    // price, giving a line such as "$120 ($150) 📕 Title (200pags.+5img.)".
    texto += Math.round(Insumos.CalcularPrecio(elitem.paginas,elitem.puntosimagenes)[3])+ " ($";
    texto += Math.round(Insumos.CalcularPrecio(elitem.paginas,elitem.puntosimagenes)[4])+ ") ";
    texto += "📕 "; //Este es el SIMBOLO
    texto += elitem.tya;
    texto += " ("+elitem.paginas+"pags.";
    // The image part is left out when the item has no images.
    if (elitem.puntosimagenes!=0)
      texto += "+"+elitem.puntosimagenes+"img.";
    texto += ")";
    tt.setText(texto);
    tt.setTextSize(15);
    tt.setTextColor(Variables.color2);
    tt.setPadding(20,20,20,20);
    tt.setOnClickListener(ClickEnItem);
    // ClickEnItem reads this tag to rebuild the Item.
    tt.setTag(elitem.linea);
    LayoutContenedor.addView(tt);
  }

  View.OnClickListener ClickEnOpcionCerrar = new View.OnClickListener() {
    // INVISIBLE, unlike the GONE used in onCreate and onResume, keeps the panel's layout space
    // while hiding it.
    public void onClick(View v) { Opciones.setVisibility(View.INVISIBLE); }};

  View.OnClickListener ClickEnOpcionCalculadora = new View.OnClickListener() {
    public void onClick(View tocado) {
      Intent proximaActividad = new Intent(VisorListado.this, Actividad1.class);
      startActivity(proximaActividad);
    }};

  View.OnClickListener ClickEnOpcionBuscar = new View.OnClickListener() {
  public void onClick(View tocado) {
    Intent proximaActividad = new Intent(VisorListado.this, Catalogo.class);
    startActivity(proximaActividad);
  }};

  View.OnClickListener ClickEnOpcionComprar = new View.OnClickListener() {
  public void onClick(View tocado) {
    String numero="+5350000000";
    // Relies on Variables.ItemActual, which ClickEnItem sets before the panel becomes visible.
    String mensaje="Hola. He revisado su aplicacion TOMO y quisiera encargar el siguiente libro: "+Variables.ItemActual.tya;
    try {
      // The message is URI-encoded so spaces and accents survive in the query string. Any
      // exception while building or starting the view intent, such as no app able to handle it,
      // shows a short toast instead.
      String direccion = "https://api.whatsapp.com/send?phone="+numero+"&text="+ Uri.encode(mensaje);
      Intent Intento = new Intent(Intent.ACTION_VIEW);
      Intento.setData(Uri.parse(direccion));
      startActivity(Intento);
    }
    catch (Exception e) {
      Toast.makeText(VisorListado.this, "No se pudo contactar a [[[Editorial Ejemplo]]]. Revise su conexion.", Toast.LENGTH_SHORT).show();
    }
  }};
}
