/*
 * Fills in a photo order receipt. It keeps the outstanding payment equal to the total minus the
 * first payment, and it shows an order date and a delivery date. The two Calendar fields are
 * shared by all listeners: the order type sets the delivery date relative to the order date, and
 * tapping either date shifts both by one day. The calendars must exist before onCreate calls
 * Tocarbolas directly to show the initial standard delivery date.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.Calendar;

public class ComprobanteFoto extends Activity{
	
	 TextView FechaEncargo,FechaEntrega,Pagot,Pago1,Pago2;
	 RadioButton EncargoEstandar,EncargoExpress,EncargoStock;
	 RadioGroup TipoEncargo;
	 Calendar fechaencargo;
	 Calendar fechaentrega;
	 /**
	  * Attached to both the total and the first payment, so editing either one recomputes the
	  * balance; for example, 500 total and 200 paid gives 300.
	  */
	 TextWatcher EscribirEnPago1 = new TextWatcher(){
		    public void afterTextChanged(Editable texto) {
		    	try{
		    	int total=Integer.valueOf(Pagot.getText().toString());
		    	int num1=Integer.valueOf(Pago1.getText().toString());
		    	Integer num2=total-num1;
		        Pago2.setText(num2.toString());
		    	}
		    	catch(Exception e){
		    		// An empty or non-integer entry in either box shows "-" instead of a number.
		    		Pago2.setText("-");
		    	}		        
		    }
		    public void onTextChanged (CharSequence s, int start, int before, int count) {}

		    public void beforeTextChanged (CharSequence s, int start, int count, int after) {}
		};
		RadioGroup.OnCheckedChangeListener Tocarbolas = new RadioGroup.OnCheckedChangeListener() {
	        public void onCheckedChanged(RadioGroup group, int checkedId) {        
	        	
	        	// Delivery is always recomputed from the order date, so switching types never
	        	// stacks day offsets. Standard adds 10 days, express adds 3, and any other choice
	        	// keeps the same day. Calendar.add carries into the next month, so 25 January plus
	        	// 10 gives 4 February.
	        	fechaentrega.setTime(fechaencargo.getTime());
	        	if(checkedId==R.id.encargoestandarcf){fechaentrega.add(Calendar.DAY_OF_MONTH, 10);}
	        	if(checkedId==R.id.encargoexpresscf){fechaentrega.add(Calendar.DAY_OF_MONTH, 3);}
	        	FechaEntrega.setText(fechaentrega.get(Calendar.DAY_OF_MONTH)+" de "+HallarNombreDelMes(fechaentrega.get(Calendar.MONTH)));
	        }
		};
		/**
		 * Both dates move together, so the gap set by the order type is kept.
		 */
		View.OnClickListener SumarDia = new View.OnClickListener() {
	        public void onClick(View v) {
	        	
	        	fechaencargo.add(Calendar.DAY_OF_MONTH, 1);
	        	fechaentrega.add(Calendar.DAY_OF_MONTH, 1);
	        	FechaEncargo.setText(fechaencargo.get(Calendar.DAY_OF_MONTH)+" de "+HallarNombreDelMes(fechaencargo.get(Calendar.MONTH)));
	        	FechaEntrega.setText(fechaentrega.get(Calendar.DAY_OF_MONTH)+" de "+HallarNombreDelMes(fechaentrega.get(Calendar.MONTH)));
	        	
	        }
		};
		View.OnClickListener RestarDia = new View.OnClickListener() {
	        public void onClick(View v) {
	        	fechaencargo.add(Calendar.DAY_OF_MONTH, -1);
	        	fechaentrega.add(Calendar.DAY_OF_MONTH, -1);
	        	FechaEncargo.setText(fechaencargo.get(Calendar.DAY_OF_MONTH)+" de "+HallarNombreDelMes(fechaencargo.get(Calendar.MONTH)));
	        	FechaEntrega.setText(fechaentrega.get(Calendar.DAY_OF_MONTH)+" de "+HallarNombreDelMes(fechaentrega.get(Calendar.MONTH)));
	        }
		};
	 protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_comprobante_foto);
	                      
	        Pagot=findViewById(R.id.pagotcf);       
	        Pago1=findViewById(R.id.pago1cf);    
	        Pago2=findViewById(R.id.pago2cf);
	        
	        FechaEncargo=findViewById(R.id.fechaencargocf);
	        FechaEntrega=findViewById(R.id.fechaentregacf);
	        
	        EncargoEstandar=findViewById(R.id.encargoestandarcf);
	        EncargoExpress=findViewById(R.id.encargoexpresscf);
	        EncargoStock=findViewById(R.id.encargostockcf);
	        TipoEncargo=findViewById(R.id.tipoencarocf);
	        
	        Pago1.addTextChangedListener(EscribirEnPago1);
	        Pagot.addTextChangedListener(EscribirEnPago1);
	        TipoEncargo.setOnCheckedChangeListener(Tocarbolas);
	        // Tapping the order date moves both dates back one day, and tapping the delivery date
	        // moves both forward.
	        FechaEncargo.setOnClickListener(RestarDia);
	        FechaEntrega.setOnClickListener(SumarDia);
	        
	        fechaencargo=Calendar.getInstance();
	        fechaentrega=Calendar.getInstance();
	        FechaEncargo.setText(fechaencargo.get(Calendar.DAY_OF_MONTH)+" de "+HallarNombreDelMes(fechaencargo.get(Calendar.MONTH)));
	        // Called directly to show the standard delivery date; this does not check the standard
	        // radio button.
	        Tocarbolas.onCheckedChanged( TipoEncargo, R.id.encargoestandarcf);
	 }
	  
	 /**
	  * Calendar.MONTH is zero-based, so 0 gives enero and 11 gives diciembre; any value outside 0
	  * to 11 gives "NINGUNO".
	  */
	 String HallarNombreDelMes(int nummes){
			String mes;
			switch(nummes){
				case 0: mes="enero";break;
				case 1: mes="febrero";break;
				case 2: mes="marzo";break;
				case 3: mes="abril";break;
				case 4: mes="mayo";break;
				case 5: mes="junio";break;
				case 6: mes="julio";break;
				case 7: mes="agosto";break;
				case 8: mes="septiembre";break;
				case 9: mes="octubre";break;
				case 10: mes="noviembre";break;
				case 11: mes="diciembre";break;			
				default: mes="NINGUNO";break;		
			}
			return mes;		
		}
}
