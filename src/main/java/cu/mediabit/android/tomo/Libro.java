/*
 * Parses one book record split on "☺" into fifteen fields in fixed order. numsaga, totsaga, anho,
 * paginas, puntosimagenes, edad and ventas must parse as integers. The photo index field is then
 * split again on "♥" into listaindicefotos.
 */
package cu.mediabit.android.tomo;

public class Libro {
    String serie;
    String tipo;
    String titulo;
    String autor;
    String saga;
    int numsaga;
    int totsaga;
    int anho;
    int paginas;
    int puntosimagenes;
    int edad;
    String listageneros;
    String lineaindicefotos;
    String sinopsis;
    int ventas;
    String[] listaindicefotos;


    /**
     * At least fifteen fields are needed. split drops trailing empty pieces, so empty last fields
     * also raise ArrayIndexOutOfBoundsException. A non-numeric integer field raises
     * NumberFormatException.
     */
    public Libro(String linealibro)
    {
        serie=linealibro.split("☺")[0];
        tipo=linealibro.split("☺")[1];
        titulo=linealibro.split("☺")[2];
        autor=linealibro.split("☺")[3];
        saga=linealibro.split("☺")[4];
        numsaga=Integer.valueOf(linealibro.split("☺")[5]);
        totsaga=Integer.valueOf(linealibro.split("☺")[6]);
        anho=Integer.valueOf(linealibro.split("☺")[7]);
        paginas=Integer.valueOf(linealibro.split("☺")[8]);
        puntosimagenes=Integer.valueOf(linealibro.split("☺")[9]);
        edad=Integer.valueOf(linealibro.split("☺")[10]);
        listageneros=linealibro.split("☺")[11];
        lineaindicefotos=linealibro.split("☺")[12];
        sinopsis=linealibro.split("☺")[13];
        ventas=Integer.valueOf(linealibro.split("☺")[14]);

        listaindicefotos=lineaindicefotos.split("♥");


    }







}
