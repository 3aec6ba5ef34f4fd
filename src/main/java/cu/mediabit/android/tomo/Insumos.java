package cu.mediabit.android.tomo;

/**
 * Price inputs. Fields scaled by USD are computed once at class load, so changing USD later does
 * not update pf, pp, pr and the rest.
 */
public class Insumos {
	
	public static double USD=750;
	
	public static double ph=4;
	public static double vh=4;
	   
	public static double pt=100;
	public static double pc=70;
	public static double pf=USD * 0.75;
	   
	public static double pp=USD * 0.75;
	public static double pg=10;
	public static double pm=50;
	public static double ps=1;
	   
	public static double pr=3 * USD;
	public static double vr=48;
	   
	public static double pmT=0.03 * USD;
	public static double vmT=60;
	   
	public static double pcT=20 * USD;
	public static double vcT=8000;
	   
	public static double piT=50 * USD;
	public static double viT=50000;
	public static double precioPIT=4;
	   
	public static double pcL=20 * USD;
	public static double vcL=4000;
	   
	public static double piL=100 * USD;
	public static double viL=100000;
	public static double precioPIL=6;
	   
	public static double sd=2;
	public static double sp=0.5;
	public static double se=0.5;
	public static double sm=2;
	public static double sa=1;
	   
	public static double factrans=1.15;
	   
	public static double tomos=1;
	public static double imprebaja=0;
	   
	   
	   
	   /**
	    * Returns six prices: tinta, tinta miembros, tinta agente, láser, láser miembros, láser
	    * agente. It first updates the static tomos and imprebaja, which the formulas below read.
	    */
	   public static double[] CalcularPrecio(double x, double z){
		   
		   ActualizarTomos(x); // permite actualizar la variable tomos
		   ActualizarRebajas(x); /// permite actualizar la rebaja de impresión % menos
		   
		  double precio1portadacartu=2*pc+2*pt+pg+pm+15*ps+pr/vr; // precio de la portada
		  double precio1pagtinta=pmT/vmT+pcT/vcT+piT/viT+ph/vh; // precio de una página impresa en tinta
		  double precio1paglaser=pcL/vcL+piL/viL+ph/vh; // idem láser
		  double preciosalarios1pag=sd/4+sp+se+sm+sa; // precio de los salarios de trabajadores por página
		  double preciosalarios1pagA=sd/4+sp+se+sm; // precio de los salarios de trabajadores por página de un agente. No incluye sa
		   
		  // Only the public prices take the factor 100/(100 − imprebaja), e.g. 1.25 when imprebaja
		  // is 20.
		  double preciofinaltinta=(100/(100-imprebaja))*factrans*((precio1pagtinta+preciosalarios1pag)*x+tomos*precio1portadacartu+precioPIT*z);           
		  double preciofinaltintamiembros=factrans*((precio1pagtinta+preciosalarios1pag)*x+tomos*precio1portadacartu+precioPIT*z);
		  double preciofinaltintaagente=factrans*((precio1pagtinta+preciosalarios1pagA)*x+tomos*precio1portadacartu+precioPIT*z);
		  
		  double preciofinallaser=(100/(100-imprebaja))*factrans*((precio1paglaser+preciosalarios1pag)*x+tomos*precio1portadacartu+precioPIL*z);           
		  double preciofinallasermiembros=factrans*((precio1paglaser+preciosalarios1pag)*x+tomos*precio1portadacartu+precioPIL*z);
		  double preciofinallaseragente=factrans*((precio1paglaser+preciosalarios1pagA)*x+tomos*precio1portadacartu+precioPIL*z);
		  
		  //// Se incrementa el precio si el tamaño es 21.
		  
		  double y1=preciofinaltinta;
		  double y2=preciofinaltintamiembros;
		  double y3=preciofinaltintaagente;
		  double y4=preciofinallaser;
		  double y5=preciofinallasermiembros;
		  double y6=preciofinallaseragente;
		  
		  // Size 21 multiplies all six prices by 1.6.
		  if (Variables.tamano==21){
		   		y1=y1*1.6;
		   		y2=y2*1.6;
		   		y3=y3*1.6;
		   		y4=y4*1.6;
		   		y5=y5*1.6;
		   		y6=y6*1.6;
		  		}
		  
		  // Si el tomo es mayor o igual a 512 pags se aplica un 10% menos de precio a la impresión láser.
		  if (x>511){
			  y5=y5*0.9;
			  y4=y4*0.9;
			  y6=y6*0.9;
		  }
		  
		  // Si es agente, el precio de miembros pasa a ser el de agente.
		  if(Variables.agente==true){
			  y2=y3;
			  y5=y6;
		  }
		   
		  
		  // Si es express se añaden 1000
		  if (Variables.express==true){
			  // The flat 1000 is added after every multiplier, so it is never scaled.
			  y1+=1000;
			  y2+=1000;
			  y3+=1000;
			  y4+=1000;
			  y5+=1000;
			  y6+=1000;
		  }
		   
		  double[] retorno=new double[6];
		   	  
		  retorno[0]=y1;
		  retorno[1]=y2;
		  retorno[2]=y3;
		  retorno[3]=y4;
		  retorno[4]=y5;
		  retorno[5]=y6;
		   
		   return retorno;
	   }
	   
	   /**
	    * Examples: 510 pages give 1 tomo, 511 give 2, 1021 give 3, 1200 give 3, and 2041 or more
	    * give 5.
	    */
	   static void ActualizarTomos(double numpagi){
		   // Actualiza el número de tomos según el número de páginas, lo cual determina su precio final.
		   if(numpagi<511){tomos=1;}
		   else if(numpagi<1021){tomos=2;}
		   else if(numpagi<1530){tomos=3;}
		   else if(numpagi<2041){tomos=4;}
		   else {tomos=5;}		   
	   }
	   
	   /**
	    * Examples: 299 pages give 5, 300 give 10, 500 give 15, and 800 or more give 20.
	    */
	   static void ActualizarRebajas(double numpagi){
		   // Actualiza porcientos de descuentos, lo cual determina su precio final.
		   if(numpagi<300){imprebaja=5;}
		   else if(numpagi<500){imprebaja=10;}
		   else if(numpagi<800){imprebaja=15;}
		   else {imprebaja=20;}
		   
	   }
}
