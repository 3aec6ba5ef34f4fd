/*
 * Tests the admin panel and its two receipt screens. The panel buttons start ComprobanteFoto and
 * ComprobanteNumerro. The photo receipt derives the delivery date from the order date and order
 * type, and the balance from the total and the amount paid; the number receipt copies three inputs
 * onto its preview texts. Expected dates reuse the activity's own HallarNombreDelMes, so only the
 * day arithmetic is checked.
 */
package cu.mediabit.android.tomo;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ComprobantesTest extends PruebaTomo {

    @Test
    public void panelAdminAbreLosDosComprobantes() {
        botonesAbrenSuPantalla(Robolectric.buildActivity(PanelAdmin.class).setup(), new Object[][] {
            {R.id.botoncomprobante, ComprobanteFoto.class}, {R.id.botoncomprobnumeroo, ComprobanteNumerro.class}});
    }

    @Test
    public void entregaSegunElTipoDeEncargo() {
        ComprobanteFoto foto = Robolectric.buildActivity(ComprobanteFoto.class).setup().get();
        Calendar hoy = Calendar.getInstance();
        // By default the order date is today and standard delivery is ten days later; Calendar.add
        // rolls over into the next month.
        assertEquals(hoy.get(Calendar.DAY_OF_MONTH) + " de " + foto.HallarNombreDelMes(hoy.get(Calendar.MONTH)), texto(foto, R.id.fechaencargocf));
        hoy.add(Calendar.DAY_OF_MONTH, 10);
        assertEquals(hoy.get(Calendar.DAY_OF_MONTH) + " de " + foto.HallarNombreDelMes(hoy.get(Calendar.MONTH)), texto(foto, R.id.fechaentregacf));

        // Setting the calendar directly redraws nothing; the radio change that follows recomputes
        // the dates. From 31 January, express adds three days (3 February), stock gives the same
        // day, and standard adds ten days (10 February).
        foto.fechaencargo.set(2026, Calendar.JANUARY, 31);
        ((RadioButton) foto.findViewById(R.id.encargoexpresscf)).setChecked(true);
        assertEquals("3 de febrero", texto(foto, R.id.fechaentregacf));
        ((RadioButton) foto.findViewById(R.id.encargostockcf)).setChecked(true);
        assertEquals("31 de enero", texto(foto, R.id.fechaentregacf));
        ((RadioButton) foto.findViewById(R.id.encargoestandarcf)).setChecked(true);
        assertEquals("10 de febrero", texto(foto, R.id.fechaentregacf));

        // A click on the delivery date moves the order date one day forward: 1 February, with
        // delivery 11 February. Each click on the order date moves it one day back, so two clicks
        // give 30 January and 9 February.
        foto.findViewById(R.id.fechaentregacf).performClick();
        assertEquals("1 de febrero", texto(foto, R.id.fechaencargocf));
        assertEquals("11 de febrero", texto(foto, R.id.fechaentregacf));
        foto.findViewById(R.id.fechaencargocf).performClick();
        foto.findViewById(R.id.fechaencargocf).performClick();
        assertEquals("30 de enero", texto(foto, R.id.fechaencargocf));
        assertEquals("9 de febrero", texto(foto, R.id.fechaentregacf));
    }

    @Test
    public void saldoEsTotalMenosPagado() {
        ComprobanteFoto foto = Robolectric.buildActivity(ComprobanteFoto.class).setup().get();
        // The balance updates as text changes, with no button. With only a total it shows "-"; 500
        // minus 200 paid gives 300; 150 minus 200 gives -50; non-numeric input gives "-" again.
        escribir(foto, R.id.pagotcf, "500");
        assertEquals("-", texto(foto, R.id.pago2cf));
        escribir(foto, R.id.pago1cf, "200");
        assertEquals("300", texto(foto, R.id.pago2cf));
        escribir(foto, R.id.pagotcf, "150");
        assertEquals("-50", texto(foto, R.id.pago2cf));
        escribir(foto, R.id.pago1cf, "dos");
        assertEquals("-", texto(foto, R.id.pago2cf));
    }

    @Test
    public void comprobanteDeNumeroReflejaLosTresCampos() {
        ComprobanteNumerro numero = Robolectric.buildActivity(ComprobanteNumerro.class).setup().get();
        // Each input is copied to its preview text as soon as it changes.
        escribir(numero, R.id.entradanombre, "Ana");
        escribir(numero, R.id.entradanumero, "42");
        escribir(numero, R.id.entradames, "marzo");
        assertEquals("Ana", texto(numero, R.id.nombre));
        assertEquals("42", texto(numero, R.id.numero));
        assertEquals("marzo", texto(numero, R.id.mes));
    }
}
