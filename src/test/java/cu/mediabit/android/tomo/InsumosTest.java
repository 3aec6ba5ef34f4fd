/*
 * Checks Insumos.CalcularPrecio directly. It returns six prices and also leaves the volume count
 * and discount in the statics Insumos.tomos and Insumos.imprebaja. It reads Variables.tamano,
 * agente and express, which the tests change; the base class resets them to size 14, non-agent and
 * non-express before each test.
 */
package cu.mediabit.android.tomo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The price rules of Insumos.CalcularPrecio, computed by hand from its inputs. */
public class InsumosTest extends PruebaTomo {

    @Test
    public void seisPreciosParaCienPaginas() {
        // portada 461.875; per page: tinta 4 + 4.5 salaries, láser 5.5 + 4.5, agents 3.5; 5 % off.
        double[] esperado = {1.15 * 1311.875 / 0.95, 1.15 * 1311.875, 1.15 * 1211.875,
            1.15 * 1461.875 / 0.95, 1.15 * 1461.875, 1.15 * 1361.875};
        assertArrayEquals(esperado, Insumos.CalcularPrecio(100, 0), 1e-9);
        // Ten images add 6 each before the 15 % markup, so entry 4 is 1.15 × (1461.875 + 60).
        assertEquals(1.15 * (1461.875 + 6 * 10), Insumos.CalcularPrecio(100, 10)[4], 1e-9);
    }

    @Test
    public void tomosYRebajasSegunLasPaginas() {
        // Each row is {pages, expected volumes, expected discount %}. The discount steps from 5 to
        // 10 at 300 pages, to 15 at 500 and to 20 at 800; the pages sit on each side of the volume
        // boundaries.
        double[][] casos = {{299, 1, 5}, {300, 1, 10}, {500, 1, 15}, {511, 2, 15},
            {800, 2, 20}, {1021, 3, 20}, {1530, 4, 20}, {2041, 5, 20}};
        for (double[] caso : casos) {
            // The returned prices are ignored here; only the statics left by the call are checked.
            Insumos.CalcularPrecio(caso[0], 0);
            assertEquals("tomos de " + caso[0], caso[1], Insumos.tomos, 0);
            assertEquals("rebaja de " + caso[0], caso[2], Insumos.imprebaja, 0);
        }
    }

    @Test
    public void laserBajaUnDiezPorCientoDesde512Paginas() {
        double[] base = Insumos.CalcularPrecio(512, 0);
        // At 512 pages there are two volumes, so the cover cost counts twice. Laser members pay 10
        // per page, and entry 4 gets 10 % off; entry 3 equals that divided by 0.85.
        double miembros = 1.15 * (10 * 512 + 2 * 461.875);
        assertEquals(0.9 * miembros, base[4], 1e-9);
        assertEquals(0.9 * miembros / 0.85, base[3], 1e-9);
        assertEquals(1.15 * (8.5 * 512 + 2 * 461.875), base[1], 1e-9);
        assertEquals(0.9 * 1.15 * (9 * 512 + 2 * 461.875), base[5], 1e-9);
        Variables.agente = true;
        // In agent mode, entry 4 takes the value that entry 5 had without agent mode.
        assertEquals(base[5], Insumos.CalcularPrecio(512, 0)[4], 1e-9);
    }

    @Test
    public void tamano21AgenteYExpress() {
        double[] base = Insumos.CalcularPrecio(200, 3);
        Variables.tamano = 21;
        double[] grande = Insumos.CalcularPrecio(200, 3);
        // Size 21 multiplies all six prices by 1.6.
        for (int i = 0; i < 6; i++) assertEquals(base[i] * 1.6, grande[i], 1e-9);

        Variables.agente = true;
        double[] agente = Insumos.CalcularPrecio(200, 3);
        assertEquals(grande[2], agente[1], 1e-9);
        assertEquals(grande[5], agente[4], 1e-9);

        Variables.express = true;
        double[] express = Insumos.CalcularPrecio(200, 3);
        // Express adds a flat 1000 to each of the six prices.
        for (int i = 0; i < 6; i++) assertEquals(agente[i] + 1000, express[i], 1e-9);
    }
}
