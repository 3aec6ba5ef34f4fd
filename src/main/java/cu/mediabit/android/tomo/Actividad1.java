/*
 * Runs a two-field price calculator screen. A keypad edits whichever of pantalla1 or pantalla2 is
 * active, and toggle buttons store size, print type and express in static fields of Variables.
 * Every listener that changes an input ends with JbtCalcular.performClick(), so ClickEnCalcular
 * re-reads both displays and shows two prices from Insumos.CalcularPrecio. onCreate first seeds
 * the displays from Variables.ItemActual, then attaches the listeners, and last runs the colour
 * refresh and one calculation so the screen opens consistent with the stored options.
 */
package cu.mediabit.android.tomo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Actividad1 extends Activity {
/**
 * Holds 1 or 2 and chooses which display the keypad, delete and clear act on and which one is
 * highlighted; only the two display listeners change it, and it starts on pantalla1.
 */
public int pantallaactiva = 1;

	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_actividad1);
		/*Asociando todos los componentes de activity_actividad1.xml al fuente*/
		final Button JbtCalcular = findViewById(R.id.btCalcular);
		Button bt1 = findViewById(R.id.bt1);
		Button bt2 = findViewById(R.id.bt2);
		Button bt3 = findViewById(R.id.bt3);
		Button bt4 = findViewById(R.id.bt4);
		Button bt5 = findViewById(R.id.bt5);
		Button bt6 = findViewById(R.id.bt6);
		Button bt7 = findViewById(R.id.bt7);
		Button bt8 = findViewById(R.id.bt8);
		Button bt9 = findViewById(R.id.bt9);
		Button bt0 = findViewById(R.id.bt0);
		Button btb = findViewById(R.id.btb);
		Button btc = findViewById(R.id.btc);
		Button bt14 = findViewById(R.id.bt14);
		Button bt21 = findViewById(R.id.bt21);
		Button bttinta = findViewById(R.id.bttinta);
		Button btlaser = findViewById(R.id.btlaser);
		Button btexpress = findViewById(R.id.btexpress);
		Button btbnp = findViewById(R.id.btbnp);
		Button btclp = findViewById(R.id.btcp);
		Button btbnc = findViewById(R.id.btbnc);
		Button btclc = findViewById(R.id.btcc);
		final TextView pantalla1 = findViewById(R.id.pantalla1);
		final TextView pantalla2 = findViewById(R.id.pantalla2);
		final TextView pantallaprecio1 = findViewById(R.id.pantallaprecio1);
		final TextView pantallaprecio2 = findViewById(R.id.pantallaprecio2);
		final TextView pre1 = findViewById(R.id.pre1);
		final TextView pre2 = findViewById(R.id.pre2);
		final TextView re1 = findViewById(R.id.re1);
		final TextView re2 = findViewById(R.id.re2);
		TextView TituloParaCalculadora = findViewById(R.id.tituloparacalc);
		// Never added to the layout; it exists only to carry the ActualizarColores listener, which
		// is triggered once through performClick near the end of onCreate.
		final Button btcolores = new Button(this);
		/*Fin de la asociación*/
		
		try {
			/*Obteniendo variables desde Listitem*/
			TituloParaCalculadora.setText(Variables.ItemActual.tya);
			// If Variables.ItemActual is null, this dereference throws and the catch below sets
			// the defaults; clearing it afterwards means a later onCreate falls back to the
			// defaults unless a new item is stored first.
			pantalla1.setText(Integer.toString(Variables.ItemActual.paginas));
			pantalla2.setText(Integer.toString(Variables.ItemActual.puntosimagenes));
			/*Fin de obtencion de variables desde Listitem*/
			Variables.ItemActual=null; //Una vez usadas las variable, las libera.
			
		}
		/*Si no puede obtener variables desde Listitem*/
		catch (Exception e){
			// Both displays get "0" rather than empty text so the Double.valueOf parse in
			// ClickEnCalcular succeeds on the first calculation.
			TituloParaCalculadora.setText(""); 
			pantalla1.setText("0");
			pantalla2.setText("0");
			}
		  
		/*Clicken en las opciones aún no disponibles*/
		OnClickListener clickenproximamente = new OnClickListener(){
				@Override
				public void onClick(View v) {
					Toast.makeText(Actividad1.this, "Próximamente...",  Toast.LENGTH_LONG).show();
				}	
		};
		
		/*Clicken de los números*/
		OnClickListener clickennumero = new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The digit comes from the button's own label, so every keypad label must parse
				// with Integer.valueOf.
				String numero = ((Button)v).getText().toString();
				switch(pantallaactiva){
				case 1:
					// The length check caps pantalla1 at four digits (9999) and pantalla2 at three
					// (999); appending is done arithmetically, e.g. "12" then 5 gives 12*10+5 =
					// 125, and "0" then 7 gives 7, so a leading zero never remains.
					if (pantalla1.getText().toString().length() < 4){
						Integer valornuevo = Integer.valueOf(pantalla1.getText().toString())*10 + Integer.valueOf(numero); 
						pantalla1.setText(valornuevo.toString());
					}
					break;
				
				case 2:
					if (pantalla2.getText().toString().length() < 3){
						Integer valornuevo = Integer.valueOf(pantalla2.getText().toString())*10 + Integer.valueOf(numero); 
						pantalla2.setText(valornuevo.toString());
					}
					break;
				}
				JbtCalcular.performClick();                    //calcular precio
				}
			};
			
		/*Clicken en el borrar*/
		OnClickListener clickenborrar = new OnClickListener(){

			@Override
			public void onClick(View v) {
				switch(pantallaactiva){
				case 1:
					// Drops the last character, e.g. "125" becomes "12"; a single character
					// becomes "0" instead of empty text, so the display always parses as a number.
					if (pantalla1.getText().toString().length() > 1){
						pantalla1.setText(pantalla1.getText().toString().substring(0, pantalla1.getText().toString().length() - 1));
					}
					else
						if (pantalla1.getText().toString().length() == 1){
							pantalla1.setText("0");
						}
					break;
					
				case 2:
					if (pantalla2.getText().toString().length() > 1){
						pantalla2.setText(pantalla2.getText().toString().substring(0, pantalla2.getText().toString().length() - 1));
					} else
						if (pantalla2.getText().toString().length() == 1){
							pantalla2.setText("0");
						}
					break;
				}
				JbtCalcular.performClick();                    //calcular precio
				}
			};
			
			
		/*Clicken en el clear*/
		OnClickListener clickenclear = new OnClickListener(){

			@Override
			public void onClick(View v) {
				switch(pantallaactiva){
				case 1:
					// Clear resets only the active display; the other keeps its value.
					pantalla1.setText("0");
					break;
				case 2:
					pantalla2.setText("0");
					break;
				}
				JbtCalcular.performClick();                    //calcular precio
				}
			};
			
			
		/*Clicken en la pantalla1*/
		OnClickListener clickenpantalla1 = new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The active display gets color1 and the other color3, the same highlight scheme
				// used by ActualizarColores.
				pantallaactiva=1; //Actualiza las pantallas
				pantalla1.setBackgroundColor(Variables.color1); //Actualiza los colores de las pantallas.
				pantalla2.setBackgroundColor(Variables.color3);
				JbtCalcular.performClick();                    //Calcula el precio
				}
			};
			
		/*Clicken en la pantalla2*/
		OnClickListener clickenpantalla2 = new OnClickListener(){

			@Override
			public void onClick(View v) {
				pantallaactiva=2;
				pantalla2.setBackgroundColor(Variables.color1);
				pantalla1.setBackgroundColor(Variables.color3);
				JbtCalcular.performClick();                 
				}
			};
			
		/*Clicken en el 14x21*/
		OnClickListener clicken14 = new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Size is stored as 14 or 21; the pressed button gets color1 and its partner
				// color3, so exactly one of the pair looks selected.
				Variables.tamano = 14;
				bt14.setBackgroundColor(Variables.color1);
				bt21.setBackgroundColor(Variables.color3);
				JbtCalcular.performClick();                 
				}
			};
			
		OnClickListener clicken21 = new OnClickListener(){

			@Override
			public void onClick(View v) {
				Variables.tamano = 21;
				bt21.setBackgroundColor(Variables.color1);
				bt14.setBackgroundColor(Variables.color3);
				JbtCalcular.performClick();                 
				}
			};
		/*Clicken entinta y laser*/
		OnClickListener clickentinta = new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The calculation and the colour refresh compare Variables.texto against the
				// literals "tinta" and "laser".
				Variables.texto = "tinta";
				bttinta.setBackgroundColor(Variables.color1);
				btlaser.setBackgroundColor(Variables.color3);
				JbtCalcular.performClick(); 
				}
			};
			
		OnClickListener clickenlaser = new OnClickListener(){

			@Override
			public void onClick(View v) {
				Variables.texto = "laser";
				btlaser.setBackgroundColor(Variables.color1);
				bttinta.setBackgroundColor(Variables.color3);
				JbtCalcular.performClick(); 
				}
			};
			
			OnClickListener clickenbtbnp = new OnClickListener(){

				@Override
				public void onClick(View v) {
				
					}
				};
				
		/*Clicken en el express*/
			OnClickListener clickenexpress = new OnClickListener(){

				@Override
				public void onClick(View v) {
					// Flips the flag and sets the colour from the new state: turning express on
					// gives color1, turning it off gives color3.
					if (Variables.express == true){
						btexpress.setBackgroundColor(Variables.color3);
						Variables.express = false;
					}else{
						btexpress.setBackgroundColor(Variables.color1);
						Variables.express = true;
					}
					JbtCalcular.performClick(); 
					}
				};
			/*Clicken en Actualisar colores*/
		OnClickListener ActualizarColores = new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Appends to whatever pre2 already shows; ActualizarColores runs once, from
				// onCreate, since btcolores is local to this method.
				if (Variables.agente == true){
					pre2.setText(pre2.getText()+"agentes:");
				}else{
					pre2.setText(pre2.getText()+"miembros:");
				}
				// For agents both notes are replaced; for members re1 and re2 keep their layout
				// text.
				if (Variables.agente == true) {
					re1.setText("-Descuento especial para agentes");
					re2.setText("");
				}
				/*Actualiza los colores de los botones y las pantallas*/
				if (Variables.express==true){
					btexpress.setBackgroundColor(Variables.color1); //express
				}else{
					btexpress.setBackgroundColor(Variables.color3);
				}
				if (Variables.tamano == 14){
					bt14.setBackgroundColor(Variables.color1); //Tamaño
				}else{
					bt14.setBackgroundColor(Variables.color3);
				}
				if (Variables.tamano == 21){
					bt21.setBackgroundColor(Variables.color1); //Tamaño
				}else{
					bt21.setBackgroundColor(Variables.color3);
				}
				if (Variables.texto == "tinta"){
					bttinta.setBackgroundColor(Variables.color1); //tinta
				}else{
					bttinta.setBackgroundColor(Variables.color3);
				}
				if (Variables.texto == "laser"){
					btlaser.setBackgroundColor(Variables.color1); //Laser
				}else{
					btlaser.setBackgroundColor(Variables.color3);
				}
				// Recomputes the display highlight from pantallaactiva, so the colours match the
				// field the keypad will edit.
				if (pantallaactiva == 1){
					pantalla1.setBackgroundColor(Variables.color1); //pantalla
				}else{
					pantalla1.setBackgroundColor(Variables.color3);
				}
				if (pantallaactiva == 2){
					pantalla2.setBackgroundColor(Variables.color1); //pantalla
				}else{
					pantalla2.setBackgroundColor(Variables.color3);
				}
				pantallaprecio2.setTextColor(Variables.color1);
				pantallaprecio1.setBackgroundColor(Variables.colorpantalla);
				pantallaprecio2.setBackgroundColor(Variables.colorpantalla);
				pre1.setBackgroundColor(Variables.colorpantalla);
				pre2.setBackgroundColor(Variables.colorpantalla);
				pre2.setTextColor(Variables.color1);
				// These four buttons get fixed colours: btbnp color1, the other three color3,
				// whatever the stored options.
				btbnp.setBackgroundColor(Variables.color1);
				btclp.setBackgroundColor(Variables.color3);
				btbnc.setBackgroundColor(Variables.color3);
				btclc.setBackgroundColor(Variables.color3);
				
				}
			};
				
		/*Clicken enCalcular precio*/
			OnClickListener ClickEnCalcular = new OnClickListener(){

				@Override
				public void onClick(View v) {
					// The y values start at 0.0 so they have a value if parsing fails before
					// CalcularPrecio is called.
					double y1=0.0,y2=0.0,y3=0.0,y4=0.0,y5=0.0,y6=0.0;
					try{
					// Both display texts are parsed into the shared Variables.x and Variables.z; a
					// non-numeric text throws NumberFormatException, which the catch below turns
					// into a toast without changing the prices.
					Variables.x = Double.valueOf(pantalla1.getText().toString());
					Variables.z = Double.valueOf(pantalla2.getText().toString());
					y1 = Insumos.CalcularPrecio(Variables.x,Variables.z)[0];
					y2 = Insumos.CalcularPrecio(Variables.x,Variables.z)[1];
					y3 = Insumos.CalcularPrecio(Variables.x,Variables.z)[2];
					y4 = Insumos.CalcularPrecio(Variables.x,Variables.z)[3];
					y5 = Insumos.CalcularPrecio(Variables.x,Variables.z)[4];
					y6 = Insumos.CalcularPrecio(Variables.x,Variables.z)[5];
					
					// "tinta" shows result indices 0 and 1; any other texto, "laser" included,
					// shows indices 3 and 4. Math.round yields a whole number, e.g. 12.5 is shown
					// as "$13".
					if (Variables.texto == "tinta"){
						pantallaprecio1.setText("$"+Math.round(y1));
						pantallaprecio2.setText("$"+Math.round(y2));
					}else{
						pantallaprecio1.setText("$"+Math.round(y4));
						pantallaprecio2.setText("$"+Math.round(y5));
					}
					// When pantalla1 is 0 both prices are forced to "$0", overwriting what was
					// just shown, whatever pantalla2 holds.
					if (Variables.x == 0) {
						y1=0.0;
						y2=0.0;
						pantallaprecio1.setText("$"+Math.round(y1));
						pantallaprecio2.setText("$"+Math.round(y2));
					}
					} catch (NumberFormatException e) { 
						Toast.makeText(Actividad1.this, "Por Favor, intoduzca bien los valores.",  Toast.LENGTH_LONG).show();
					}
					
					}
			};

		
		// All ten digit buttons share one listener, which reads the digit from the pressed
		// button's label.
		bt1.setOnClickListener(clickennumero);
		bt2.setOnClickListener(clickennumero);
		bt3.setOnClickListener(clickennumero);
		bt4.setOnClickListener(clickennumero);
		bt5.setOnClickListener(clickennumero);
		bt6.setOnClickListener(clickennumero);
		bt7.setOnClickListener(clickennumero);
		bt8.setOnClickListener(clickennumero);
		bt9.setOnClickListener(clickennumero);
		bt0.setOnClickListener(clickennumero);
		btb.setOnClickListener(clickenborrar);
		btc.setOnClickListener(clickenclear);
		bt14.setOnClickListener(clicken14);
		bt21.setOnClickListener(clicken21);
		btlaser.setOnClickListener(clickenlaser);
		bttinta.setOnClickListener(clickentinta);
		btexpress.setOnClickListener(clickenexpress);
		btbnp.setOnClickListener(clickenbtbnp);
		btclp.setOnClickListener(clickenproximamente);
		btbnc.setOnClickListener(clickenproximamente);
		btclc.setOnClickListener(clickenproximamente);
		pantalla1.setOnClickListener(clickenpantalla1);
		pantalla2.setOnClickListener(clickenpantalla2);
		JbtCalcular.setOnClickListener(ClickEnCalcular);
		btcolores.setOnClickListener(ActualizarColores);
		// The colour refresh runs before the first calculation; both rely on the listeners
		// attached just above, so these calls must stay after the setOnClickListener calls.
		btcolores.performClick();
		JbtCalcular.performClick(); // esta línea si es muy importante. no la eliminés. hace que todas las cosas se actualicen al iniciar la actividad.
		

	}

}
