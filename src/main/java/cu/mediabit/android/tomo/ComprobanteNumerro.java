/*
 * Mirrors three text inputs (name, number and month) into three display fields as the user types,
 * so the preview always matches the inputs.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class ComprobanteNumerro extends Activity {
	
	EditText entradanombre,entradanumero,entradames;
	TextView nombre,numero,mes;
	/**
	 * One watcher serves all three inputs, and a change in any of them copies all three, so no
	 * field can fall out of step.
	 */
	TextWatcher EscribirEnCuadro = new TextWatcher(){
	    public void afterTextChanged(Editable s) {
	        
	    }
	    // Copying happens in onTextChanged, after the edit is applied, so the preview shows the
	    // new text.
	    public void onTextChanged (CharSequence s, int start, int before, int count) {
	        nombre.setText(entradanombre.getText());
	        numero.setText(entradanumero.getText());
	        mes.setText(entradames.getText());
	        
	    }
	    public void beforeTextChanged (CharSequence s, int start, int count, int after) {}
	};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comprobante_numerro);
        
        entradanombre=findViewById(R.id.entradanombre);
        entradanumero=findViewById(R.id.entradanumero);
        entradames=findViewById(R.id.entradames);
    
        nombre=findViewById(R.id.nombre);
        numero=findViewById(R.id.numero);
        mes=findViewById(R.id.mes);
    
        entradanombre.addTextChangedListener(EscribirEnCuadro);
        entradanumero.addTextChangedListener(EscribirEnCuadro);
        entradames.addTextChangedListener(EscribirEnCuadro);

    }
}
