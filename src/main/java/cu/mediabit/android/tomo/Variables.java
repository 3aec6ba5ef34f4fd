/*
 * Holds static state shared between screens: file locations, the loaded item array and book lists,
 * load flags set by Splash, color palettes and display settings. Values last only as long as the
 * process.
 */
package cu.mediabit.android.tomo;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public class Variables {
    public static File ArchivoItems;
    public static File ArchivoLibros;      
    /**
     * Null until CargarItems allocates it.
     */
    public static Item[] ListaDeItems;    
    public static ArrayList <Libro> ListaDeLibros;  // Aqui se almacenan para buscar luego
    public static ArrayList<Libro> ListaDeLibrosFiltrada;
    public static Libro LibroActual;
    public static Item ItemActual;
    /**
     * Same folder as DirectorioMedia, kept as a string; Splash uses it as the message of a
     * folder-creation failure.
     */
    public static String CarpetaMedia= Environment.getExternalStorageDirectory()+"/android/media/cu.mediabit.android.tomo"; 
    public static String BDItems="listaitems.js"; 
	public static String BDLibros="listalibros.js"; 
	public static String URLBDItems="http://203.0.113.5/000-datos/js/listaitems.js"; // Lista remota que consulta Actualizar
	public static File DirectorioMedia= new File(Environment.getExternalStorageDirectory()+"/android/media","cu.mediabit.android.tomo");
	public static String errores="";
	public static boolean listadocargado=false;
	public static boolean catalogocargado=false;
	public static double x=0,z=0;
    public static String TituloParaCalculadora="";
    //Colores
    
    public static int colorpantalla=0xFF535353;
	
	public static int color0=0xFF222222;
	
	/**
	 * Active palette as ARGB ints with full alpha; Splash overwrites it with the admin set.
	 */
	public static int color1=0xFF0000FF;
	public static int color2=0xFF0099FF;
	public static int color3=0xFF222233;
	
	public static int color1agente=0xFFFF0000;
	public static int color2agente=0xFFFF9999;
	public static int color3agente=0xFF332222;
	
	public static int color1admin=0xFF007700;
	public static int color2admin=0xFF00FF00;
	public static int color3admin=0xFF223322;
	
    
	//Clave para indicar que estamos en modo admin
	public static boolean admin=false;
	public static boolean agente=false;
	
	/**
	 * Counts taps on the splash image; reaching 8 sets admin.
	 */
	public static int toquesadmin=0;
	public static int toques=0;
	
	 public static String MostrarCatalogoComo="miniaturas";
	 public static int tamano=14;
	 public static String texto="laser";
	 public static boolean express=false;
	
}
