/*
 * Shows a splash screen that paints its background with the active color, makes sure the media
 * folder exists and loads the item list and book catalog from files there into static state in
 * Variables. Each loader sets one success flag, which onCreate turns into toasts. Tapping the
 * image eight times switches on admin mode and its palette. After duracion milliseconds a posted
 * task opens MenuPrincipal and closes this screen.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class Splash extends Activity{
	 View fondo; 
	 View mediabit;
	
	    int duracion = 2000;
	    View.OnClickListener ClicEnMediabit = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Variables.toquesadmin++;
				// The static counter keeps growing, so only the eighth tap triggers this, and taps
				// from earlier visits to this screen in the same process count too.
				if (Variables.toquesadmin==8){
					Variables.admin=true;  //Habilitamos el modo admin
					Toast.makeText(Splash.this, "Admin habilitado", Toast.LENGTH_LONG).show();
					// Copies the admin palette into the active color slots; only the background is
					// repainted here.
					Variables.color1=Variables.color1admin;
			        Variables.color2=Variables.color2admin;
			        Variables.color3=Variables.color3admin;
					fondo.setBackgroundColor(Variables.color1);
				}
				
			}
		};

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_splash);
	        
	        fondo = this.findViewById(R.id.Fondosp);
	        View mediabit=this.findViewById(R.id.img2sp);
	        fondo.setBackgroundColor(Variables.color1);
	        
	        // Creando directorio de trabajo
	        
	        try{
	        	if (!Variables.DirectorioMedia.exists()){
	        		// mkdirs also creates missing parent folders; a failure becomes an IOException
	        		// carrying the folder path, reported only by a toast, and loading still runs.
	        		if (!Variables.DirectorioMedia.mkdirs()) throw new IOException(Variables.CarpetaMedia);
	        		Toast.makeText(this, "Carpeta para base de datos creada", Toast.LENGTH_SHORT).show();
	        	}
	        }
	        catch(Exception e){
	        	Toast.makeText(this, "No se pudo crear la carpeta de base de datos. La aplicación se cerrara", Toast.LENGTH_LONG).show();
	        }
          
	        CargarItems();      
	        
	        CargarListaLibros();   
	        
	        if (Variables.listadocargado) Toast.makeText(this, "Listado de libros cargado correctamente.", Toast.LENGTH_LONG).show();
	        else Toast.makeText(this, "No se pudo cargar el listado. Verifique que esté en la carpeta <android/media/cu.mediabit.android.tomo>.", Toast.LENGTH_LONG).show();
	        
	        if (Variables.catalogocargado) Toast.makeText(this, "Catálogo de libros cargado correctamente.", Toast.LENGTH_LONG).show();
	        else
	        	{
	        		Toast.makeText(this.getApplicationContext(), "No se pudo cargar el catálogo. Verifique que esté en la carpeta <android/media/cu.mediabit.android.tomo>.", Toast.LENGTH_LONG).show();
	        	}
	        
	        mediabit.setOnClickListener(ClicEnMediabit);
	        
	        /* New Handler to start the Menu-Activity 
	         * and close this Splash-Screen after some seconds.*/
	        new Handler().postDelayed(new Runnable(){
	            @Override
	            public void run() {
	            /* Create an Intent that will start the Menu-Activity. */
	            Intent mainIntent = new Intent(Splash.this,MenuPrincipal.class);
	            Splash.this.startActivity(mainIntent);
	            Splash.this.finish();
	            }
	        }, duracion);
	    }
	
	public static void CargarItems()
	{
		
		try
		{
			File archivo=new File(Variables.DirectorioMedia, Variables.BDItems);		
			FileInputStream fis=new FileInputStream(archivo);		
			BufferedReader reader= new BufferedReader(new InputStreamReader(fis));
			// Only the first line is read: for x='a♣b'; splitting on the apostrophe gives x=, a♣b
			// and ;, piece 1 is a♣b, and splitting that on ♣ yields two entries.
			String listadolineal=reader.readLine();
			reader.close();
			// An empty file makes readLine return null, and a line without an apostrophe has no
			// piece 1; both throw and leave the flag false.
			String[] lineasitems=listadolineal.split("'")[1].split("♣"); 
			// The array is stored before it is filled, so if an Item constructor throws, later
			// slots stay null.
			Variables.ListaDeItems= new Item[lineasitems.length];
			
			for (int q=0; q<Variables.ListaDeItems.length;q++)
			{
				Variables.ListaDeItems[q]=new Item(lineasitems[q]);
			}
			Variables.listadocargado=true;
		}
		catch(Exception e){Variables.listadocargado=false;}
	}
	
	public static void CargarListaLibros()
	{
		try
		{
			
			File archivo=new File(Variables.DirectorioMedia, Variables.BDLibros);
			FileInputStream fis=new FileInputStream(archivo);
			BufferedReader reader= new BufferedReader(new InputStreamReader(fis));
			
			String listadolineal=reader.readLine();
			reader.close();
			
			String[] lineaslibros=listadolineal.split("'")[1].split("♣");
			
			// The list is replaced before filling; on failure it keeps the books added so far and
			// errores holds the exception text.
			Variables.ListaDeLibros= new ArrayList<Libro>();
			for(int qs=0; qs<lineaslibros.length;qs++)
			{
				Variables.ListaDeLibros.add(new Libro(lineaslibros[qs]));
			}
			Variables.catalogocargado=true;
		}
		catch(Exception e){
			Variables.catalogocargado=false;
			Variables.errores=e.toString();
		}
    }

	}
