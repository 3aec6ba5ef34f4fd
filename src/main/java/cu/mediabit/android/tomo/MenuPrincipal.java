/*
 * Main menu activity. onCreate binds the layout's buttons to listeners and loads the shared book
 * and item lists in Variables if they are still null. It then shows either the admin button or the
 * logo, and dims and disables the catalogue and listing buttons whose loaded flags are false. Most
 * listeners start another screen or open a link, then paint the touched button with
 * Variables.color2. onResume repaints the buttons with color1, so the pressed colour lasts only
 * until the menu is shown again. Tapping the version text fifteen times switches the shared
 * colours to the agent palette.
 */
package cu.mediabit.android.tomo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class MenuPrincipal extends Activity {
/**
 * These views are bound in onCreate. After onCreate exactly one of BTADMIN and BTLOGO is visible.
 */
LinearLayout BotexCalc;
    LinearLayout BotonNav;
    LinearLayout BotonListado;
    LinearLayout BotonCatalogo;
    LinearLayout BotonSalir;
    LinearLayout BTADMIN;
    LinearLayout BTLOGO;
    LinearLayout Boton4;
    LinearLayout Boton6;
    TextView Errormp;

    TextView Version;

    LinearLayout BotonAyuda;
    /**
     * startActivity only queues the launch, so the button is still painted here, before the new
     * screen appears.
     */
    View.OnClickListener ClicEnCalc =new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            Intent IntentCalc=new Intent(MenuPrincipal.this,Actividad1.class);
            startActivity(IntentCalc);
            tocado.setBackgroundColor(Variables.color2);
        }
    };

    View.OnClickListener ClicEnListado =new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            Intent IntentVisor=new Intent(MenuPrincipal.this,VisorListado.class);
            startActivity(IntentVisor);
            tocado.setBackgroundColor(Variables.color2);
        }
    };
    View.OnClickListener ClicEnCatalogo =new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            Intent Intento = new Intent(MenuPrincipal.this, Catalogo.class);
            startActivity(Intento);
            tocado.setBackgroundColor(Variables.color2);
        }
    };
    View.OnClickListener ClicEnContactar =new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            String numero="+5300000000";
            String mensaje="Hola. He revisado su aplicacion TOMO y quisiera encargar un libro.";
            try {
                // The message goes through Uri.encode so spaces and accented letters fit in the
                // query. If no app can open the link, the catch shows a toast instead of crashing.
                String direccion = "https://api.whatsapp.com/send?phone=" + numero + "&text=" + Uri.encode(mensaje);
                Intent Intento = new Intent(Intent.ACTION_VIEW);
                Intento.setData(Uri.parse(direccion));
                startActivity(Intento);
            } catch (Exception e) {Toast.makeText(MenuPrincipal.this, "No se pudo abrir enlace.", Toast.LENGTH_SHORT).show();}
            // This runs whether or not the link opened.
            tocado.setBackgroundColor(Variables.color2);
        }
    };

    View.OnClickListener ClicEnSalir=new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            tocado.setBackgroundColor(Variables.color2);
            finish();
        }
    };

    View.OnClickListener ClicEnVersion=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            // The counter is static in Variables, so taps add up across visits to this screen. The
            // equality test fires the switch when the counter reaches exactly 15.
            Variables.toques++;
            if(Variables.toques==15)
            {
                Variables.agente=true;
                Toast.makeText(MenuPrincipal.this, "Agente habilitado", Toast.LENGTH_LONG).show();
                // This replaces the shared colours, so screens reading Variables.color1 to color3
                // later get the agent palette. ActualizarColores repaints this menu at once.
                Variables.color1=Variables.color1agente;
                Variables.color2=Variables.color2agente;
                Variables.color3=Variables.color3agente;
                ActualizarColores();
            }
        }
    };

    View.OnClickListener ClicEnAdmin=new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            Intent Intento = new Intent(MenuPrincipal.this, PanelAdmin.class);
            startActivity(Intento);
            tocado.setBackgroundColor(Variables.color2);

        }
    };

    View.OnClickListener ClicEnNav=new View.OnClickListener(){
        @Override
        public void onClick(View tocado) {
            Intent Intento=new Intent(Intent.ACTION_VIEW);
            Intento.setData(Uri.parse("https://biblioteca.example"));
            startActivity(Intento);
            tocado.setBackgroundColor(Variables.color2);
        }
    };


    @Override
    protected void onResume() {
        // This relies on the views bound in onCreate, which Android runs before the first
        // onResume. It also clears any button left in color2 by a click.
        ActualizarColores();
        super.onResume();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);

        BotexCalc=findViewById(R.id.botoncalcmp);
        BotonListado=findViewById(R.id.botonlistado);
        BotonCatalogo=findViewById(R.id.BotonCatalogomp);
        Boton4=findViewById(R.id.b4mp);
        BTLOGO=findViewById(R.id.logomp);
        BTADMIN=findViewById(R.id.botadminmp);
        Boton6=findViewById(R.id.Botex6mp);
        BotonNav=findViewById(R.id.btnavmp);
        BotonAyuda=findViewById(R.id.btayuda);

        BotonSalir=findViewById(R.id.botonsalirmp);

        Version=findViewById(R.id.versionmp);
        Errormp=findViewById(R.id.errormp);

        BotexCalc.setOnClickListener(ClicEnCalc);
        BotonListado.setOnClickListener(ClicEnListado);
        BotonCatalogo.setOnClickListener(ClicEnCatalogo);
        BotonNav.setOnClickListener(ClicEnNav);
        BotonAyuda.setOnClickListener(ClicEnContactar);
        BTADMIN.setOnClickListener(ClicEnAdmin);
        BotonSalir.setOnClickListener(ClicEnSalir);
        Version.setOnClickListener(ClicEnVersion);


        // The loaders run only while the shared lists are still null, so lists loaded earlier are
        // reused.
        if(Variables.ListaDeLibros==null)
            Splash.CargarListaLibros();

        if(Variables.ListaDeItems==null)
            Splash.CargarItems();

        // Uses GONE rather than INVISIBLE, so the hidden one of the pair takes no space.
        if(Variables.admin)
        {BTADMIN.setVisibility(View.VISIBLE);
        BTLOGO.setVisibility(View.GONE);}

            else
        {BTADMIN.setVisibility(View.GONE);
            BTLOGO.setVisibility(View.VISIBLE);
        }

// This must come after the setOnClickListener calls, because setting a listener makes a view
// clickable again. Without that order, a dimmed button would still respond.
if(Variables.catalogocargado)
{
    BotonCatalogo.setAlpha(1);
    BotonCatalogo.setClickable(true);
}
else
{
    BotonCatalogo.setAlpha(0.4f);
    BotonCatalogo.setClickable(false);
}

        if(Variables.listadocargado)
        {
            BotonListado.setAlpha(1);
            BotonListado.setClickable(true);
        }
        else
        {
            BotonListado.setAlpha(0.4f);
            BotonListado.setClickable(false);
        }

    }


    /**
     * Paints the menu buttons and the version text with the current color1. Boton4, Boton6 and
     * BTLOGO are left as they are.
     */
    void ActualizarColores()
    {
        BotexCalc.setBackgroundColor(Variables.color1);
        BotonListado.setBackgroundColor(Variables.color1);
        BotonCatalogo.setBackgroundColor(Variables.color1);
        BotonNav.setBackgroundColor(Variables.color1);
        BotonAyuda.setBackgroundColor(Variables.color1);
        BotonSalir.setBackgroundColor(Variables.color1);
        Version.setTextColor(Variables.color1);
        BTADMIN.setBackgroundColor(Variables.color1);
    }

}
