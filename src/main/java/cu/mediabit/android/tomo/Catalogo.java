/*
 * Shows the book catalogue as a filterable list and opens the book the user taps. The genre
 * buttons and the text search each rebuild Variables.ListaDeLibrosFiltrada from
 * Variables.ListaDeLibros. They then pass it to RellenarPortalibros, which draws it into the
 * Portalibros container in one of three styles chosen by Variables.MostrarCatalogoComo. Every
 * drawn entry carries its book's serie as its tag and shares ClickEnUnLibro, which sets
 * Variables.LibroActual and starts VisorLibro. On creation the search box may be prefilled from
 * Variables.ItemActual, and the search then runs at once.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

public class Catalogo extends Activity {
	
	/**
	 * Layouts used as genre buttons; the tag each one carries in the layout resource is the text
	 * the filter looks for.
	 */
	LinearLayout BTTodos,BTNovelasc,BTAutoayudac,BTEsotericosc,BTPoesiac,BTFiloc;
	
	/**
	 * Shared by the rows, detail blocks and thumbnails, all of which are tagged with their book's
	 * serie.
	 */
	public View.OnClickListener ClickEnUnLibro = new View.OnClickListener(){
		
		public void onClick(View v){
			
			estado2.setText(v.getTag().toString());
			// The loop never breaks, so if several books pass the test the last one ends up in
			// LibroActual; if none does, LibroActual keeps whatever it held before.
			for(int k=0; k<Variables.ListaDeLibros.size(); k++){
				if(Variables.ListaDeLibros.get(k).serie==v.getTag().toString()){
					Variables.LibroActual=Variables.ListaDeLibros.get(k);
				}				
			}			
			// If starting the viewer throws, the exception text replaces the tag in estado2 and
			// the catalogue stays open.
			try{
			Intent Intento=new Intent(Catalogo.this,VisorLibro.class);
			startActivity(Intento);}catch(Exception e){estado2.setText(e.toString());}
		}		
		
	};
	
	LinearLayout LayoutContenedor;
	ScrollView ScrollContenedor;
	LinearLayout Portalibros;
	
	TextView estado2,ParaBuscarc;
	TextView Estado;
	Button BotonBuscarc;
	
	View.OnClickListener ClickenMostrarLibroPorGenero = new View.OnClickListener(){
		public void onClick(View tocado){
			
			// Results are rebuilt from scratch on every tap, so repeated taps never pile up
			// entries.
			Portalibros.removeAllViews();			
			
			Variables.ListaDeLibrosFiltrada=new  ArrayList<Libro>();
	       
			
	        for(int i=0;i<Variables.ListaDeLibros.size();i++){
	            
	            // This is a substring test on tipo, so a book whose tipo names several genres
	            // appears under each matching button.
	            if(Variables.ListaDeLibros.get(i).tipo.contains(tocado.getTag().toString())){
	                Variables.ListaDeLibrosFiltrada.add(Variables.ListaDeLibros.get(i));
	            }            
	        }
			RellenarPortalibros(Variables.ListaDeLibrosFiltrada);			
		}		
	};
	
	View.OnClickListener ClickenBuscarLibro = new View.OnClickListener(){
	    public void onClick(View tocado){
	        
	        int coincidencias;
	        
	        Variables.ListaDeLibrosFiltrada=new  ArrayList<Libro>();
	        
	        Portalibros.removeAllViews();	        
	        
	        for(int i=0;i<Variables.ListaDeLibros.size();i++){
	            coincidencias=0;
	            // The query is uppercased, and digits and hyphens are removed. Accented vowels and
	            // Ñ become plain letters, and the text is split on single spaces. For example "Año
	            // 2" becomes "ANO " and then the single word ANO, because split drops trailing
	            // empty pieces.
	            String[] palabras=ParaBuscarc.getText().toString().toUpperCase().replace("0", "").replace("1", "").replace("2", "").replace("3", "").replace("4", "").replace("5", "").replace("6", "").replace("7", "").replace("8", "").replace("9", "").replace("-", "").replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").split(" ");
	            // Title, author and saga are joined with no separator, folded the same way, and
	            // all spaces are removed, so a query word can match across word boundaries in the
	            // record.
	            String lineatransformada=(Variables.ListaDeLibros.get(i).titulo+Variables.ListaDeLibros.get(i).autor+Variables.ListaDeLibros.get(i).saga).toUpperCase().replace("Á", "A").replace("É", "E").replace("Í", "I").replace("Ó", "O").replace("Ú", "U").replace("Ñ", "N").replace(" ", "");
	            for(int k=0;k<palabras.length;k++){
	                if(lineatransformada.contains(palabras[k])){coincidencias++;}
	            }
	            // A book is kept only when every query word is found; for example, a title "El
	            // Año" folds to ELANO, which contains ANO, so the query above keeps it.
	            if(coincidencias==palabras.length){Variables.ListaDeLibrosFiltrada.add(Variables.ListaDeLibros.get(i));}
	        }    
	        RellenarPortalibros(Variables.ListaDeLibrosFiltrada);
	        
	    }
	};
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogo);
    	
        estado2=findViewById(R.id.estado2);
        Portalibros=findViewById(R.id.portalibros);
        BTTodos=findViewById(R.id.bttodoscat);
        BTNovelasc=findViewById(R.id.botnovelac);
        BTAutoayudac=findViewById(R.id.botautoayudac);
        BTEsotericosc=findViewById(R.id.botesotericoc);
        BTPoesiac=findViewById(R.id.botpoesiac);
        BTFiloc=findViewById(R.id.botfiloc);
        
        ParaBuscarc=findViewById(R.id.parabuscarc);
        BotonBuscarc=findViewById(R.id.botonbuscarc);
        BotonBuscarc.setOnClickListener(ClickenBuscarLibro);
        
        BTTodos.setOnClickListener(ClickenMostrarLibroPorGenero);
        BTAutoayudac.setOnClickListener(ClickenMostrarLibroPorGenero);
        BTNovelasc.setOnClickListener(ClickenMostrarLibroPorGenero);
        BTPoesiac.setOnClickListener(ClickenMostrarLibroPorGenero);
        BTFiloc.setOnClickListener(ClickenMostrarLibroPorGenero);
        BTEsotericosc.setOnClickListener(ClickenMostrarLibroPorGenero);     
        
        if(Variables.ListaDeLibros==null){Splash.CargarListaLibros();} // Se carga la lista de libros si no está cargada
        if(Variables.ListaDeItems==null){Splash.CargarItems();} // Se carga la lista de items si no está cargada        
        
      //LLENAR EL CUADRO CON EL ITEM ACTUAL QUE SE TIENE CARGADO.
        
        try {            
            // The search text is the part after "-->", so "X-->Y" searches for Y. If there is no
            // "-->", reading index 1 throws and the fallback runs.
            ParaBuscarc.setText(Variables.ItemActual.tya.split("-->")[1]);
            BotonBuscarc.performClick();
            } catch (Exception e) {
                // The fallback takes the piece after the first "-", so "A-B-C" gives B. If this
                // also fails, or ItemActual is null, the box is left as it is and no search runs.
                try {
                    ParaBuscarc.setText(Variables.ItemActual.tya.split("-")[1]);                    
                    BotonBuscarc.performClick();
                } catch (Exception e2) {}   
            }
        
        // ... y se vacía el Item Actual para que si se vuelve a pulsar en él se vuelva a Bucar.
        Variables.ItemActual=null;
        
    }
    
	/**
	 * Adds a single text row "titulo (autor)". Integer.valueOf needs serie to be numeric text,
	 * otherwise a NumberFormatException stops the drawing.
	 */
	public void PintarRenglondeLibro(Libro lib){
		
		TextView tt=new TextView(this);
		tt.setId(Integer.valueOf(lib.serie));
		
		String texto="";
		texto+=lib.titulo+" ("+lib.autor+")";
		tt.setText(texto);
		tt.setTextSize(25);
		tt.setTextColor(Variables.color2);
		tt.setPadding(20, 20, 20, 20);
		tt.setTag(lib.serie);
		tt.setOnClickListener(ClickEnUnLibro);
		Portalibros.addView(tt);
	}
	
	/**
	 * Clears the container itself, so it can be called on its own without duplicating rows.
	 */
	public void PintarRenglones(ArrayList<Libro> lalista){
		
		Portalibros.removeAllViews();
		for(int i=0;i<lalista.size();i++){
			PintarRenglondeLibro(lalista.get(i));
		}			
	}
	
	/**
	 * Builds one detail block: a 250 by 400 cover on the left, and on the right a column with the
	 * title and author above a smaller text of saga, year and genres.
	 */
	public void PintarIconoDeLibro(Libro lib){
		
		LinearLayout Icono=new LinearLayout(this);		
		Icono.setOrientation(LinearLayout.HORIZONTAL);
		Icono.setPadding(10, 10, 10, 10);
		
		LinearLayout Derecha=new LinearLayout(this);
		Derecha.setOrientation(LinearLayout.VERTICAL);
		
		ImageView fotico=new ImageView(this);
		Gallery.LayoutParams propiedadesfotico=new Gallery.LayoutParams(250, 400);
		fotico.setLayoutParams(propiedadesfotico);
		File archivo=new File(Variables.CarpetaMedia+"/imageneslibros/"+lib.listaindicefotos[0]);
		Bitmap foto=BitmapFactory.decodeFile(archivo.getAbsolutePath());
		estado2.setText(Variables.CarpetaMedia+"/imageneslibros/"+lib.listaindicefotos[0]);
		fotico.setImageBitmap(foto);
		
		TextView tit=new TextView(this);
		tit.setTextSize(25);
		tit.setTextColor(Variables.color1);
		String titulo="";
		titulo+=lib.titulo+" \n"+lib.autor;
		tit.setText(titulo);
		
		TextView tt=new TextView(this);
		tt.setTextSize(15);
		tt.setTextColor(Variables.color2);
		String texto="";
		
		// The saga line appears only when numsaga is non-zero, for example "(Saga #2 de 5)".
		if(lib.numsaga!=0){texto+="("+lib.saga+" #"+lib.numsaga+" de "+lib.totsaga+")\n";}	
		
		texto+="AÑO: "+lib.anho;
		// The comma-separated genres go one per line, so "Drama, Historia" becomes "Drama" and
		// "Historia" on separate lines.
		texto+="\nGENEROS:\n"+lib.listageneros.replace(", ", "\n");
		tt.setText(texto);
		
		Icono.addView(fotico);
		Icono.addView(Derecha);
		Derecha.addView(tit);		
		Derecha.addView(tt);
		
		Icono.setTag(lib.serie);
		Icono.setOnClickListener(ClickEnUnLibro);
		
		Portalibros.addView(Icono);
	}
	
	public void PintarIconos(ArrayList<Libro> lalista){
		
		Portalibros.removeAllViews();
		for(int i=0;i<lalista.size();i++){
			PintarIconoDeLibro(lalista.get(i));
		}			
	}
	
	/**
	 * Unlike the other two drawers it does not clear Portalibros, so it relies on its callers
	 * having done so.
	 */
	public void PintarMiniaturasDeLibro(ArrayList<Libro> listlib){		
		
		LinearLayout Renglon=null;
		
		for(int i=0; i<listlib.size();i++){
			
			// A new horizontal row starts at indices 0, 3, 6 and so on, so seven books give rows
			// of 3, 3 and 1.
			if(i%3==0){
				Renglon=new LinearLayout(this);
				Renglon.setOrientation(LinearLayout.HORIZONTAL);
				Renglon.setPadding(10, 10, 10, 10);
				Portalibros.addView(Renglon);
			}
			
			// Zero width with weight 1 splits each row evenly among its images, so a full row
			// gives each image a third. A lone image in the last row takes the whole width.
			LinearLayout.LayoutParams propiedadesfotico=new LinearLayout.LayoutParams(0, 450, 1);
			ImageView fotico=new ImageView(this);
			fotico.setLayoutParams(propiedadesfotico);
			fotico.setPadding(3,3,3,3);
			File archivo=new File(Variables.CarpetaMedia+"/imageneslibros/"+listlib.get(i).listaindicefotos[0]);
			Bitmap foto;
			// A missing cover file falls back to the bundled drawable R.drawable.no.
			if(archivo.exists()){
				foto=BitmapFactory.decodeFile(archivo.getAbsolutePath());
			}else{
				foto=BitmapFactory.decodeResource(getResources(),R.drawable.no);
			}
			fotico.setImageBitmap(foto);
			
			fotico.setTag(listlib.get(i).serie);
			fotico.setOnClickListener(ClickEnUnLibro);
			Renglon.addView(fotico);
			String largo="ggg"+fotico.getWidth();
			estado2.setText(largo);
		}
	}
	
	/**
	 * Any other value of MostrarCatalogoComo draws nothing, which leaves the container empty
	 * because the callers have already cleared it.
	 */
	public void RellenarPortalibros(ArrayList<Libro> lalista){
		
		if(Variables.MostrarCatalogoComo=="miniaturas"){PintarMiniaturasDeLibro(lalista);}
		else if(Variables.MostrarCatalogoComo=="detalles"){PintarIconos(lalista);}
		else if(Variables.MostrarCatalogoComo=="listado"){PintarRenglones(lalista);}
	}
    
}
