package cu.mediabit.android.tomo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Screen that fetches a remote text file and shows its first line in estado.
 */
public class Actualizar extends Activity {
	/**
	 * These fields are static so the static helpers can write errors to estado. They are set only
	 * in onCreate, so the helpers need this activity to have been created first.
	 */
	public static Button ActDBItems;
	public static TextView estado;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_actualizar);
		 ActDBItems = findViewById(R.id.btactbditem);
		 estado = findViewById(R.id.estadoactualizador);
		 
		 ActDBItems.setOnClickListener(ClickEnActBDItem);
		 
	}
	
	OnClickListener ClickEnActBDItem = new OnClickListener(){

		@Override
		public void onClick(View tocado) {
			// The fetch runs on its own thread, as Android refuses network I/O on the UI thread.
			new Thread(new Runnable(){
				public void run(){
					final String resultado = ObtenerHashRemoto(Variables.URLBDItems);
					estado.post(new Runnable(){
						public void run(){ estado.setText(resultado); }
					});
				}
			}).start();
			
			
		}
	};
	
	

	/**
	 * Returns the file's MD5 as 32 lowercase hex characters. On any failure it returns the
	 * exception text instead and also shows it in estado, so the return value alone does not tell
	 * success from error.
	 */
	public static String ObtenerHashLocal (String UrlLocal){
		try{
		  MessageDigest digest = MessageDigest.getInstance("MD5");
		  FileInputStream fis = new FileInputStream(UrlLocal);
		 
		  byte[] bufer = new byte[8192];
		  int leido = 0; 
		  while( (leido = fis.read(bufer)) != -1){
			  digest.update(bufer,0,leido);
		  }
		  byte[] md5sum = digest.digest();
		 
		  // Convierte el resumen a hexadecimal, como la salida de md5sum.
		  StringBuilder sb = new StringBuilder();
		  for(byte b: md5sum){
		       // %02x on a byte prints it unsigned with two digits: -1 gives "ff" and 10 gives
		       // "0a".
		       sb.append(String.format("%02x", b));
		  }
		  fis.close();
		  return sb.toString();
		}
		catch (Exception e){
			estado.setText(e.toString());
			return e.toString();
		}
		
		
	}


	
	/**
	 * Returns only the first line of the response, or null if the body is empty. On failure it
	 * returns the exception text and shows it in estado. It runs off the UI thread, so estado is
	 * set through post.
	 */
	public static String ObtenerHashRemoto(String UrlRemota){
		String resultado="";
		HttpURLConnection conexion = null;
		try{
		URL url = new URL(UrlRemota);   
		conexion = (HttpURLConnection) url.openConnection();
		InputStream is = conexion.getInputStream();
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader lector = new BufferedReader(isr);
		resultado = lector.readLine(); 
		lector.close();
		
		}
		
		catch (final Exception e){
			estado.post(new Runnable(){ public void run(){ estado.setText(e.toString()); } });
			resultado = e.toString();
			
		}
		// Disconnecting also closes the response stream when reading it failed.
		finally{ if (conexion!=null) conexion.disconnect(); }
		return resultado;
	
	}

}
