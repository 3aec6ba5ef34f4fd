/*
 * Parses one record split on "♥" into a type, tya, page count and image points, and keeps the
 * whole raw line in linea.
 */
package cu.mediabit.android.tomo;

public class Item {

    String tipo;
    String tya;
    int paginas;
    int puntosimagenes;
    String linea;
    public Item(String lineaitem)
    {
        tipo=lineaitem.split("♥")[0];
        tya=lineaitem.split("♥")[1];
        paginas=Integer.valueOf(lineaitem.split("♥")[2]);
        puntosimagenes=Integer.valueOf(lineaitem.split("♥")[3]);
        linea=lineaitem;
    }
}
