/*
 * Admin panel whose two buttons open ComprobanteFoto and ComprobanteNumerro. Each click paints its
 * button with Variables.color2. onResume paints both back with color1, so a pressed button shows
 * its colour only until the panel returns to the front.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public class PanelAdmin extends Activity {
    LinearLayout BotonComprobante;
    LinearLayout BotonLoto;

    View.OnClickListener ClicEnComprobantefoto =new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            // startActivity returns right away, so this line still runs before the new screen
            // covers the panel.
            Intent IntentAdmin=new Intent(PanelAdmin.this,ComprobanteFoto.class);
            startActivity(IntentAdmin);
            tocado.setBackgroundColor(Variables.color2);
        }
    };

    View.OnClickListener ClicEnComprobanteNumero =new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            Intent IntentAdmin=new Intent(PanelAdmin.this,ComprobanteNumerro.class);
            startActivity(IntentAdmin);
            tocado.setBackgroundColor(Variables.color2);
        }
    };

    /**
     * onCreate has already bound both buttons by now, so ActualizarColores can paint them.
     */
    @Override
    protected void onResume() {
        ActualizarColores();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel_admin);
        BotonComprobante=findViewById(R.id.botoncomprobante);
        BotonLoto=findViewById(R.id.botoncomprobnumeroo);

        BotonComprobante.setOnClickListener(ClicEnComprobantefoto);
        BotonLoto.setOnClickListener(ClicEnComprobanteNumero);


    }

    void ActualizarColores()
    {
        BotonComprobante.setBackgroundColor(Variables.color1);
BotonLoto.setBackgroundColor(Variables.color1);
    }
}
