package uibk.applets.biegelinie;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.Vector;

import uibk.mtk.draw2d.base.Drawable2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.objects.DragablePoint2D;
import uibk.mtk.draw2d.objects.MathArrow2D;
import uibk.mtk.draw2d.objects.PhysicBaseFix2D;
import uibk.mtk.draw2d.objects.PhysicBaseMove2D;
import uibk.mtk.draw2d.objects.PhysicBaseWall;
import uibk.mtk.draw2d.util.GraphUtil;
import uibk.mtk.geom.geom2d.Punkt2D;
import uibk.mtk.lang.Dragable;
import uibk.mtk.lang.PrepaintComputable;
import uibk.mtk.math.functions.ParsedFunction1D;
import uibk.mtk.math.parsing.Function1DParser;

/**
 * Klasse für die Kraft und die Lagerung auf dem betrachteten Balken.
 * Sie zeichnet die Belastung und die Lager und verwaltet die beiden
 * ziehbaren Punkte, mit denen Lage und Größe der Belastung verändert werden.
 * Aus der Belastung werden Querkraft, Biegemoment, Neigung
 * und Biegelinie berechnet und in den jeweiligen mathpanels dargestellt.
 *
 * @see uibk.applets.biegelinie.AppletBiegelinie
 */

public class Power extends Drawable2D implements PrepaintComputable, Dragable

{
	AppletBiegelinie main;
	   int pointradius = 3;
	/** Aktuelles Ziehobjekt im Arbeitspanel */
    Dragable dragged = null;
	Vector points = new Vector();
	int s = 6;
	Punkt2D[] punkt = new Punkt2D[1];
	/** Die Pfeile sollen grafisch dargestellt werden. */
	MathArrow2D[] power = new MathArrow2D[3];
	/** Verschiebbarer Endpunkt der Streckenlast (Belastungsart 2) */
	MoveX last = new MoveX(0);
	/** Verschiebbarer Punkt für Lage und Größe der Kraft */
	MoveY high = new MoveY(0);
	/**Formatieren der Ausgabe**/
	NumberFormat nf = NumberFormat.getInstance();

	/**
	 * Das Hauptfenster muss mitgegeben werden um dort mit den Instanzen zu arbeiten.
	 * Das Verschieben der Punkte realisieren wir durch die beiden Klassen MoveX
	 * und MoveY, für die Tooltips erlaubt werden. Es werden die Pfeile erzeugt.
	 */
	public Power(AppletBiegelinie main) {
		this.main=main;
		last.enableToolTip(true);
		high.enableToolTip(true);
        for(int i=0;i<3;i++)
		{
			// Wir erstellen nun drei Pfeile, die die Kraft und die Auflagerkräfte grafisch darstellen.
			//Diese sollen im ersten Panel zu sehen sein.
			power[i] = new MathArrow2D();
			main.mathpanel[0].add(power[i]);
		}
		// power[1], the single force arrow, starts hidden; power[0] and power[2] are the
		// reactions. All three are added to mathpanel[0] only here, and the compute methods merely
		// move them.
		power[0].setHead(new Punkt2D(0,0));
		power[0].setVisible(true);
		power[1].setVisible(false);
		power[2].setVisible(true);
		//Bestimmung der Farben und der Dicke des strokes
		power[0].setStroke(new BasicStroke(5));
		power[1].setStroke(new BasicStroke(5));
		power[2].setStroke(new BasicStroke(5));
		power[0].setColor(Color.BLUE);
	 	power[1].setColor(Color.BLACK);
		power[2].setColor(Color.BLUE);
		/**
		 * Auswahl der Nachkommastellen
		 */
		nf.setMaximumFractionDigits(4);
    }

    /**
     * The modifiers are compared for equality, so a drag with Shift, Ctrl or another button also
     * held is ignored.
     */
    private boolean onlyLeftButton(MouseEvent ev)
    {
		if (ev.getModifiers() == InputEvent.BUTTON1_MASK)
			return true;
		else
			return false;
    }



/**
 * Handle for the load height and, for a single force, its position. It starts at (0,0).
 */
class MoveY extends DragablePoint2D//Kraftwinkel
{
  public MoveY(double y)
  {
    super(0, y);
  }

  public String getToolTipText(MouseEvent ev)
  {
	if (toolTip == null)
		{
		// Coordinates are shown in graph units, divided by 100. nf uses the default locale, so the
		// decimal separator may be a comma.
		String t="("+nf.format(x/100)+";"+nf.format(y/100)+")";
		return t;
	  }
	else
	  return toolTip;
  }
 //Drag and Drop
  public void drag(MouseEvent ev)
  {
    double t= scene2d.pixelToY(ev.getY());
    double u= scene2d.pixelToX(ev.getX());
		if(u<0)
		  x=0;
		else if(u>main.length)
		  x=main.length;
		else
		  x=u;
		// x is clamped to 0..main.length and the height to 5..100 scene units, so the load never
		// becomes zero. The height is copied to main.high so that MoveX drags redraw with it.
		if(t<5)
		  y=5;
		else if(t>100)
		  y=100;
		else
		  y=t;
		//Nun wird die Kraft und die Belastung verändert.
	    main.high=y;
		deletepower();
		getToolTipText(ev);
		// After clearing, the current load type is redrawn. For types 2 and 3 the fixed end is 0
		// when lager is 2 and main.length otherwise.
		switch(main.art){
		//Nun wird die neue Belastung "gezeichnet", und die alte Gelöscht.
		case 1:{draw1(x,y);break;}
		case 2:{if(main.lager==2)
				{draw2(0,last.getX(),y);}
				else
				{draw2(main.length,last.getX(),y);}break;
				}
		case 3:{if(main.lager==2)
			   {
		         draw3(0,main.length,y);
			   }
			   else
			   {
				 draw3(main.length,0,y);
			   }
			   break;
	    }
		case 4:{draw4(y);break;}
		}
		//Nun noch Berechnen lassen.
		compute();
	}
}



/**
 * Handle for the free end of the uniform load; only its x moves and it stays on the axis.
 */
class MoveX extends DragablePoint2D
{
  public MoveX(double x)
  {
    super(x, 0);
  }

  public String getToolTipText(MouseEvent ev)
  {
	String t="("+nf.format(x/100)+";"+nf.format(y/100)+")";
	return t;
  }


  public void drag(MouseEvent ev)
  {
    double t= scene2d.pixelToX(ev.getX());
    if(t<0)
      x=0;
    else if(t>main.length)
      x=main.length;
    else
      x=t;
    deletepower();
    switch(main.art){
    //Nun wird die neue Belastung "gezeichnet", und die alte Gelöscht.
    case 1:{draw1(x,main.high);break;}
    case 2:{double lag=0;
	    	double b=0;
	    	if(main.lager==2)
			{lag=0;
			 // When last is the handle dragged, x was just assigned and equals last.x, so the end
			 // is clamped. It stays at least 10 when the load starts at 0, and at most
			 // 0.9*main.length when it starts at main.length, which keeps the span from
			 // collapsing.
			 if(x==last.x)
			  {b=last.x<10?10:x;
			   x=b;
			  }
			}
 	 		else
			{lag=main.length;
			 if(x==last.x)
			  {b=last.x>0.9*main.length?0.9*main.length:x;
			   x=b;
			  }
		    }
		   draw2(lag,b,main.high);break;
		   }
    case 3:{if(main.lager==2)
		   {
	 		 draw3(0,main.length,main.high);
	       }
		   else
		   {
			 draw3(main.length,0,main.high);
		   }
		   break;
    }
    }
    compute();
  }
}

	/**Gezogen wird nur mit der linken Maustaste.
	 */
	public void drag(MouseEvent ev)
	{
	// dragged is set only by dragcontains, which must have returned true before this is called.
	if( !onlyLeftButton(ev) ) return;
		dragged.drag(ev);
	}


	public boolean dragcontains(int xm, int ym)
	{
		// last is tested before high, so where both handles overlap the end handle of the load is
		// picked.
		if (last.dragcontains(xm, ym))
		{
			dragged = last;
			return(true);
		}
		else
		if (high.dragcontains(xm, ym))
		{
			dragged = high;
			return(true);
		}
		else
			return(false);
	}

	public void enabledrag(boolean value)
	{
	}

  	public void setMathPanel2D(MathPanel2D panel)
  	{
    	super.setMathPanel2D(panel);
  	}

  	public void prepaintcompute() throws Exception
  	{
  	}

  /**
   * Zeichnet nichts selbst; die Darstellung übernehmen die einzelnen Objekte.
   * @param framebuffer BufferedImage
   * @param g2 Graphics2D
   */
  public void draw(BufferedImage framebuffer, Graphics2D g2)
  {
  }

  public void create() throws Exception
  {
  }

  public boolean isDragEnabled()
  {
    return true;
  }

  public void componentShown(ComponentEvent ev) {}

  public void componentHidden(ComponentEvent ev) {}

  public void componentMoved(ComponentEvent ev) {}

  public void componentResized(ComponentEvent ev) {}

  /***************************************CANVAS**********************************/
//Der übersichtlichkeit wegen werden nun die einzelnen Zeichenfunktion aufgeliestet.
/**
 * Blendet alle Pfeile der Belastung aus.
 */
   void deletepower()
   {
	   // one holds 11 arrows: one[0] and one[10] at the load ends, one[1] to one[9] at the tenths
	   // of the beam.
	   for(int i=0;i<11;i++){main.one[i].setVisible(false);}
	   last.setVisible(false);
	   high.setVisible(false);
	   main.line.setVisible(false);
	   main.func.setVisible(false);
   }

/**
 * Zeichnet die aktuelle Belastung neu und berechnet die Graphen,
 * bzw. zeichnet beim varagierbaren Balken den Balken mit seinen Lagern.
 */
  void draw()
  {
	//Als erstes wird alles gelöscht.
	deletepower();
	// lager 3 is the variable beam; it is drawn by varStreck instead of the load code below.
	if(main.lager!=3)
	{	switch(main.art){
	    // In cases 1 and 2 the handle position is divided by main.q and q is then reset to 1, so
	    // the rescale is applied once and a later redraw leaves it unchanged.
	    case 1:if(main.length<high.getX()/main.q)
				{high.setX(main.length);}
			   // While high has no height, no single force is drawn and q is left unchanged.
			   if(high.getY()==0)
			   {;break;}
			   else
				{draw1(high.getX()/main.q,high.getY());
				 main.q=1;
				 power[1].setVisible(true);
				 // A single force has no distributed load curve, so graph[0] is hidden and the
				 // force arrow is shown instead.
				 main.graph[0].setVisible(false);break;}
	    case 2:if(main.length<last.getX()/main.q)
			   {last.setX(main.length);}
			   if(main.lager==2)
			   {draw2(0,last.getX()/main.q,high.getY());}
			   else
			   {draw2(main.length,last.getX()/main.q,high.getY());}
			   main.q=1;break;
	    case 3:if(main.lager==2)
			   {
                 draw3(0,main.length,high.getY());
				}
					else
					{
					  draw3(main.length,0,high.getY());
					}
				break;
	    case 4:draw4(high.getY());break;
		}

	   // A cantilever has only the wall reaction, so the right reaction arrow is hidden.
	   if(main.lager==1)
	   {	main.power.power[2].setVisible(false);}
	   compute();
  	  }
	else//varagierbarer Balken
	{
		// The panel is emptied before the beam and its supports are added again.
		this.panel.removeAll();
		drawbalken(3);
		main.varStreck.draw();
		main.varStreck.compute();
	}
  }

/**
 * Falls sich der balken verändert hat muss er schließlich neu gezeichnet
 * werden - verschiedene Lagerungen und verschiebbar sind möglich auf
 * dem Einheitspanel. Die Lager werden ebenso gezeichnet.
 */
  void drawbalken(int i)
  {
	  // The x range starts at -length/20, leaving a margin left of the beam. The y range -50 to
	  // 100 covers the heights MoveY allows.
	  main.mathpanel[5].getScene2d().setLimits(-main.length/20,1.0*main.length,-50,100);

	  if(i==2)//Beidseitige Auflagerung
	  {
	   main.fest[0].setVisible(true);
	   main.los[1].setVisible(true);
	   main.los[1].setCoordinates(main.length,0);
	   main.balken.setP1(main.los[1].getPunkt2D());
       main.balken.setP2(main.fest[0].getPunkt2D());
	  }
	  else if(i==1)//Einseitig eingespannte Konsole
	  {		main.krag[0].setVisible(true);
	  		main.krag[0].setCoordinates(0,0);
            main.balken.setP1(main.krag[0].getPunkt2D());
			main.balken.setP2(new Punkt2D (main.length,0));

	  }
	  else if(i==3)//varagierbarer Balken
	  {
		  // lagerArt[1] selects the right support and lagerArt[0] the left; value 1 means no
		  // support on that side.
		  switch (main.lagerArt[1]) {
		case 1://Extremfall - kein rechtes Lager
		{main.balken.setP1(new Punkt2D (main.length,0));
		 main.balken.setP2(new Punkt2D (0,0));
		 break;
		}
		case 2:{   main.los[1].setVisible(true);
					main.los[1].setCoordinates(main.length,0);
		  			main.balken.setP1(main.los[1].getPunkt2D());
		  			main.balken.setP2(new Punkt2D (0,0));
		  			break;
				}
		case 3:{   main.fest[1].setVisible(true);
					main.fest[1].setCoordinates(main.length,0);
		  			main.balken.setP1(main.fest[1].getPunkt2D());
		  			main.balken.setP2(new Punkt2D (0,0));
		  			break;
				}
		case 4:{   main.krag[1].setVisible(true);
				main.krag[1].setCoordinates(main.length,0);
		  			main.balken.setP1(main.krag[1].getPunkt2D());
		  			main.balken.setP2(new Punkt2D (0,0));
		  			break;
				}
		  }
		  //Nun muss noch das erste Lager aktiviert werden.
		  switch(main.lagerArt[0]) {
		case 2:main.los[0].setVisible(true); break;
		case 3:main.fest[0].setVisible(true); break;
		case 4:main.krag[0].setVisible(true); break;
		  }
	  }

	  main.balken.setStroke(new BasicStroke(2));
      main.mathpanel[5].add(main.balken);
	  main.mathpanel[5].repaint();
  }


  /**
   * Löschen der einzelnen Lager - allgemein verfügbar.
   * Durch dies kann die Lagerform einfacher verändert werden. Der Parameter
   * bedeute die nummer des Lagers(0=links,1=rechts)
   */
  public void setLagerNotVisible(int i)
  {
	   main.los[i].setVisible(false);
	   main.fest[i].setVisible(false);
	   main.krag[i].setVisible(false);
  }


  //Bevor die verschiedenen Diagramme gezeichnet werden muss der
  //Kraftpunkt erst geändert werden
  //Die Formeln sind über die geometrischen Verhältnisse herzuleiten
  //Sie werden per Parser übersetzt und angezeichnet mit der Methode
  //compute(function,start,ende,anzahlpunkte).

  /**
   * Funktion die Einzelkraft allgemein betrachet.
   *
   */
  void draw1(double t,double h)
//für Einzelkraft auf dem Lager.
  {
		high.setCoordinates(t,h);
		high.setRadius(4);
		main.mathpanel[5].add(high);
		main.one[0].setBase(new Punkt2D(t,h));
		main.one[0].setHead(new Punkt2D(t,0));
		main.one[0].setVisible(true);
		high.setVisible(true);
		main.mathpanel[5].repaint();

  }

  /**
  *Eine Gleichverteilte Kraft. Mit verschiebbarem Punkt.
  */
  void draw2(double a,double b,double h)
  {
		// The height handle sits at the midpoint of the load span.
		high.setCoordinates((a+b)/2,h);
		high.setRadius(4);
		main.mathpanel[5].add(high);
		main.one[0].setBase(new Punkt2D(a,h));
		main.one[0].setHead(new Punkt2D(a,0));
		main.one[0].setVisible(true);
		// Inner arrows go at tenths of the beam strictly inside the span, in either order of a and
		// b, since the fixed end may be on the right. With length 500, a 0 and b 230 they stand at
		// 50, 100, 150 and 200.
		for(int i=1;i<10;i++)
		{
         if((i*main.length/10)>a&&(i*main.length/10)<b )
         {
		    main.one[i].setBase(new Punkt2D(i*main.length/10,h));
		    main.one[i].setHead(new Punkt2D(i*main.length/10,0));
		    main.one[i].setVisible(true);
		 }
		 if((i*main.length/10)>b &&(i*main.length/10)<a)
         {
		    main.one[i].setBase(new Punkt2D(i*main.length/10,h));
		    main.one[i].setHead(new Punkt2D(i*main.length/10,0));
		    main.one[i].setVisible(true);
		 }
		}
		main.one[10].setBase(new Punkt2D(b,h));
		main.one[10].setHead(new Punkt2D(b,0));
        main.one[10].setVisible(true);
		last.setCoordinates(b,0);
		last.setRadius(4);
		main.mathpanel[5].add(last);
        main.line.setPoints(a,h,b,h);
		last.setVisible(true);
		high.setVisible(true);
		main.line.setVisible(true);
		main.mathpanel[5].repaint();
  }

  /**
  * Dreieckslast: bei a beginnt die Kraft mit dem Wert 0,
  * bei b erreicht sie den Wert h.
  */
  void draw3(double a,double b,double h)
  {
   //Es werden alle Pfeile der Kraft bestimmt. Im Prinzip muss
   //nun nur das Pfeilteil verändert werden - das Rest wird einfach verschoben.
   for(int i=1;i<10;i++)
   {
    if((i*main.length/10)>a&&(i*main.length/10)<b )
    {
	 // The arrow height grows linearly from 0 at a to h at b. This also holds for a > b because
	 // both factors change sign: a 500, b 0, h 60 and an arrow at 100 give 60/(-500)*(100-500) =
	 // 48. a and b must differ.
	 main.one[i].setBase(new Punkt2D(main.length*i/10,  h/(b-a)*(i*main.length/10-a)));
	 main.one[i].setHead(new Punkt2D(main.length*i/10,0));
 	 main.one[i].setVisible(true);
    }
	if((i*main.length/10)>b &&(i*main.length/10)<a)
    {
	 main.one[i].setBase(new Punkt2D(main.length*i/10, h/(b-a)*(i*main.length/10-a)));
	 main.one[i].setHead(new Punkt2D(main.length*i/10,0));
 	 main.one[i].setVisible(true);
    }
   }
   //Der Endpfeil wird noch verschieden
   main.one[10].setBase(new Punkt2D(b,h));
   main.one[10].setHead(new Punkt2D(b,0));
   main.one[10].setVisible(true);
   // Nun wird noch der obere Endpunkt festgelegt und die Gerade gezeichnet..
   high.setCoordinates(b,h);
   high.setRadius(4);
   main.mathpanel[5].add(high);
   main.line.setP1(new Punkt2D(a,0));
   main.line.setP2(high.getPunkt2D());
   last.setVisible(false);
   high.setVisible(true);
   main.line.setVisible(true);
   main.mathpanel[5].repaint();
 }

  /**Sinuskraft  - Parser*/
  void draw4(double h)
  {
		high.setCoordinates(main.length/2,h);
		high.setRadius(4);
		main.mathpanel[5].add(high);
		for(int i=1;i<10;i++)
		{
			// Heights h*sin(i*pi/10) sample h*sin(pi*x/main.length) at x = i*main.length/10. The
			// end arrows are left hidden because the curve is 0 there.
			main.one[i].setBase(new Punkt2D(i*main.length/10,h*Math.sin(i*Math.PI/10)));
			main.one[i].setHead(new Punkt2D(i*main.length/10,0));
			main.one[i].setVisible(true);

		}
	    try
	      {
	       // On a parse error the exception is dropped; func keeps its previous points and is
	       // still made visible.
	       main.function=Function1DParser.parse("x",h+"*sin(x*"+Math.PI/main.length+")");
	       main.func.setPoints(GraphUtil.compute(main.function, 0, main.length, 400));
		  }
		  catch(Exception e){ };
		main.func.setVisible(true);
	 	high.setVisible(true);
	  	main.mathpanel[5].repaint();
  }


  //*****************************COMPUTE and DRAW GRAPHS****************************

  /** Allgemeine Berechnungsmethode, je nach dem was benötigt wird.
   * Ansonsten ist der Ablauf immer derselbe.
   * drawgraph1 bis 4 bzw. drawgraphk1 bis 4 für das jeweilige Lager respektive Art.
   * Ausgabe der jeweiligen Auflagerkraft
   * graph[0] ist irgendeine beliebige Grundbelastungsfunktion.
   * graph[1] ist Querkraft
   * graph[2] ist Biegemoment
   * graph[3] ist Neigung
   * graph[4] ist Biegeline
   */
  void compute()
  {
	  // Only lager 2 uses the two-support formulas; every other value is treated as a cantilever.
	  if(main.lager==2){
	    switch(main.art){
	    case 1:drawgraph1();break;
		case 2:drawgraph2();break;
		case 3:drawgraph3();break;
		case 4:drawgraph4();break;
	    }
	  }
	  else//Kragarm
	  {
		  switch(main.art){
		  case 1:drawgraphk1();break;
		  case 2:drawgraphk2();break;
		  case 3:drawgraphk3();break;
		  case 4:drawgraphk4();break;
		  }
	  }
  }

  /**Einzelkraft auf dem beidseitig gelagerten Balken. */
  void drawgraph1(){//Einzelkraft im Punkt x
  Vector points=new Vector();
  // Positions are stored in scene units and divided by 100 to give graph units, e.g. main.length
  // 400 gives length 4.0. The reactions below follow from moment balance: b = x*y/length at the
  // right and a = y - b at the left. With length 4, x 1 and y 0.5 this gives b 0.125 and a 0.375.
  double length=main.length/100.0;
  double x=high.getX()/100.0;
  double y=high.getY()/100.0;
  //Auflagerkraft rechts
  double b=x*y/length;
  //Auflagerkraft links
  double a=y-b;
  //Nun werden die Pfeile gesetzt
  power[1].setHead(new Punkt2D(x,0));
  // power[1] is the applied force, power[0] the left and power[2] the right reaction. Each
  // reaction arrow starts at minus its value and ends on the axis.
  power[1].setBase(new Punkt2D(x,y));
  power[0].setBase(new Punkt2D(0,-a));
  power[2].setHead(new Punkt2D(length,0));
  power[2].setBase(new Punkt2D(length,-b));
  //Nun die Limits neu Setzen
  main.mathpanel[0].getScene2d().setLimits(0,length,-1,1);
  //Querkraft
  points.add(new Punkt2D(0,0));
  // The shear outline starts and ends on the axis, holds a up to the force, then -b up to the
  // right support.
  points.add(new Punkt2D(0,a));
  points.add(new Punkt2D(x,a));
  points.add(new Punkt2D(x,-b));
  points.add(new Punkt2D(length,-b));
  points.add(new Punkt2D(length,0));
  //und nun wieder abspeichern
  main.graph[1].setPoints(points);
  main.mathpanel[1].getScene2d().setLimits(0,length,-1,1);
  //Biegemoment
  points=new Vector();
  try
  {
  ParsedFunction1D function=null;
  //Es ergeben sich zwei "Graphen" - man fügt diese einfach zu einer Graphfunktion zusammen - grafisch besser
  function=Function1DParser.parse("x",(
  		-y*length*(length-x)/(6*(length*length))+"*6*x"
  ));
  // Each section is sampled with 100 points and appended to one list, so the force position
  // appears twice.
  points.addAll(GraphUtil.compute(function,0,x,100));
  //Und zweite Funktion für den zweiten Abschnitt
  function=Function1DParser.parse("x",(y*length*(length-x))+
  "*(-x*"+1/(length*length)+"+(x-"+x+")*"+1/(length*(length-x))+")");
  points.addAll(GraphUtil.compute(function,x,length,100));
  }
  catch(Exception e){ };
  // If parsing throws, the exception is dropped and the graph gets only the points added before,
  // possibly none.
  main.graph[2].setPoints(points);
  main.mathpanel[2].getScene2d().setLimits(0,length,-0.3,0);
  //Neigung
  points=new Vector();
  try
  {
  ParsedFunction1D function=null;
  //Es ergeben sich zwei "Graphen" - man fügt diese einfach zu einer Graphfunktion zusammen - grafisch besser
  function=Function1DParser.parse("x",(
  		-y*length*(length-x)/6.0+"*(1-"+"(3*x^2+"+Math.pow(length-x,2)+")*"+1/(length*length)+")"
  ));
  points.addAll(GraphUtil.compute(function,0,x,100));
  //Und zweite Funktion für den zweiten Abschnitt
  function=Function1DParser.parse("x",(-y*length*(length-x)/6.0+
  "*(1-"+"(3*x^2+"+Math.pow(length-x,2)+")*"+1/(length*length)+
  "+3*(x-"+x+")^2*"+1/(length*(length-x))+")"));
  points.addAll(GraphUtil.compute(function,x,length,100));
  }
  catch(Exception e){ };
  main.graph[3].setPoints(points);
  main.mathpanel[3].getScene2d().setLimits(0,length,-0.1,0.1);
  //Biegelinie
  points=new Vector();
  try
  {
  ParsedFunction1D function=null;
  //Es ergeben sich zwei "Graphen" - man fügt diese einfach zu einer Graphfunktion zusammen - grafisch besser
  function=Function1DParser.parse("x",(
  		-y*length*(length-x)/(6.0)+"*(x-x*"+
 	"(x^2+"+Math.pow(length-x,2)+")*"+1/(length*length)+")"
  ));
  points.addAll(GraphUtil.compute(function,0,x,100));
  //Und zweite Funktion für den zweiten Abschnitt
  function=Function1DParser.parse("x",(-y*length*(length-x)/6.0+
  "*(x-x*(x^2+"+Math.pow(length-x,2)+")*"+1/(length*length)+"+(x-"+
  +x+")^3*"+1/(length*(length-x))+")"));
  points.addAll(GraphUtil.compute(function,x,length,100));
  }
  catch(Exception e){ };
  main.graph[4].setPoints(points);
  main.mathpanel[4].getScene2d().setLimits(0,length,-0.06,0);
  for(int i=0;i<5;i++){main.mathpanel[i].repaint();}
}

  /** Gleichmäßig verteilte Last bis zum verschiebbaren Punkt auf dem beidseitig gelagerten Balken. */
  void drawgraph2(){
  Vector points=new Vector();
  double length=main.length/100.0;
  double x=last.getX()/100.0;//ganz rechte Koordinate
  // The load y acts from 0 to x, so a + b equals the load y*x. For example, x 2, y 0.5 and
  // length 4 give b 0.25 and a 0.75.
  double y=high.getY()/100.0;
  //Auflagerkraft rechts
  double b=Math.pow(x,2)/2*y/length;
  //Auflagerkraft links
  double a=y*x-b;
  //Grundbelastung ersteinmal
  points.add(new Punkt2D(0,0));
  points.add(new Punkt2D(0,y));
  points.add(new Punkt2D(x,y));
  points.add(new Punkt2D(x,0));
  points.add(new Punkt2D(length,0));
  //Wir setzen die Pfeile
  power[0].setBase(new Punkt2D(0,-a));
  power[2].setHead(new Punkt2D(length,0));
  power[2].setBase(new Punkt2D(length,-b));
  main.graph[0].setPoints(points);
  main.mathpanel[0].getScene2d().setLimits(0,length,-1,1);
  //Querkraft
  points=new Vector();
  points.add(new Punkt2D(0,0));
  points.add(new Punkt2D(0,a));
  // (0,a) is added twice. The shear then falls linearly to -b at the load end and stays there.
  points.add(new Punkt2D(0,a));
  points.add(new Punkt2D(x,-b));
  points.add(new Punkt2D(length,-b));
  points.add(new Punkt2D(length,0));
  main.graph[1].setPoints(points);
  main.mathpanel[1].getScene2d().setLimits(0,length,-0.3,0.3);
  //Biegemoment
  points=new Vector();
  try
   {
   //Es ergeben sich zwei "Graphen" - man fügt diese einfach zu einer Graphfunktion zusammen - grafisch besser
   ParsedFunction1D function=Function1DParser.parse("x",(
  		y/2+"*(x^2-(1-"+Math.pow((length-x)/length,2)+")*x*"+length+")"
   ));
   points.addAll(GraphUtil.compute(function,0,x,100));
   //Und zweite Funktion für den zweiten Abschnitt
   function=Function1DParser.parse("x",(y/2+
  	"*(x^2-(x-"+
  	x+")^2-(1-"+Math.pow((length-x)/length,2)+")*x*"+length+")"));
   points.addAll(GraphUtil.compute(function,x,length,100));
   }
   catch(Exception e){ };
   main.graph[2].setPoints(points);
   main.mathpanel[2].getScene2d().setLimits(0,length,-0.3,0);
   //Neigung
   points=new Vector();
   try
   {
   ParsedFunction1D function=Function1DParser.parse("x",(
  		-y/24+"*(4*x^3-6*(1-"+Math.pow((length-x)/length,2)+")*x^2*"+
  		length+"+(1-"+Math.pow((length-x)/length,2)+" )^2*"+Math.pow(length,3)+")"
   ));
   points.addAll(GraphUtil.compute(function,0,x,100));
   //Und zweite Funktion für den zweiten Abschnitt
   function=Function1DParser.parse("x",(-y/24+
  	"*(4*x^3-4*(x-"+
  	x+")^3-6*(1-"+Math.pow((length-x)/length,2)+")*x^2*"+length+"+(1-"+
  	Math.pow((length-x)/length,2)+" )^2*"+Math.pow(length,3)+")"));
   points.addAll(GraphUtil.compute(function,x,length,100));
   }
   catch(Exception e){ };
   main.graph[3].setPoints(points);
   main.mathpanel[3].getScene2d().setLimits(0,length,-0.1,0.1);
  /**BIEGELINIE****/
   points=new Vector();
     //wir bekommen wieder eine lange Funktion, mit 2 Ausgaben
     try
      {
      ParsedFunction1D function=Function1DParser.parse("x",(
     		-y/24+"*(x^4-2*(1-"+Math.pow((length-x)/length,2)+")*x^3*"+length+
     		"+(1-"+Math.pow((length-x)/length,2)+" )^2*x*"+Math.pow(length,3)+")"
      ));
      points.addAll(GraphUtil.compute(function,0,x,100));
      //Und zweite Funktion für den zweiten Abschnitt
      function=Function1DParser.parse("x",(-y/24+
  	   "*(x^4-(x-"+
  	   x+")^4-2*(1-"+Math.pow((length-x)/length,2)+")*x^3*"+length+
  	   "+(1-"+Math.pow((length-x)/length,2)+" )^2*x*"+Math.pow(length,3)+")"));
      points.addAll(GraphUtil.compute(function,x,length,100));
     }
     catch(Exception e){ };
     main.graph[4].setPoints(points);
     main.mathpanel[4].getScene2d().setLimits(0,length,-0.05,0);
     for(int i=0;i<5;i++){main.mathpanel[i].repaint();}
  }

  /** Dreieckslast auf dem beidseitig gelagerten Balken. */
  void drawgraph3(){
  Vector points=new Vector();
  double length=main.length/100.0;
  double xb=length;//rechte Randkoordinate
  // Because xb equals length, b reduces to y*length/3 and a to y*length/6; length 3 and y 0.6 give
  // b 0.6 and a 0.3. The load outline rises linearly from 0 at the left to y at the right.
  double y=high.getY()/100.0;
  //Auflagerkraft rechts
  double b=2*xb*xb*y/(6*length);
  //Auflagerkraft links
  double a=y*length/2-b;
  //Grundbelastung ersteinmal
  points.add(new Punkt2D(0,0));
   points.add(new Punkt2D(0,0));
  points.add(new Punkt2D(xb,y));
  points.add(new Punkt2D(xb,0));
  points.add(new Punkt2D(length,0));
  power[0].setBase(new Punkt2D(0,-a));
  power[2].setHead(new Punkt2D(length,0));
  power[2].setBase(new Punkt2D(length,-b));
  main.graph[0].setPoints(points);
   main.mathpanel[0].getScene2d().setLimits(0,length,-1,1);
   //Querkraft
   points=new Vector();
   points.add(new Punkt2D(0,0));
  try
   {
  ParsedFunction1D function=Function1DParser.parse("x",(
  		-y/(6*length)+"*("+-Math.pow(length,2)+"+3*x^2)"));
  points.addAll(GraphUtil.compute(function,0,length,100));
  }
  catch(Exception e){ };
  points.add(new Punkt2D(length,0));
  main.graph[1].setPoints(points);
  main.mathpanel[1].getScene2d().setLimits(0,length,-0.3,0.3);
  //Biegemoment
  points=new Vector();
  try
   {
   ParsedFunction1D function=Function1DParser.parse("x",(
  		y/(6*length)+"*(-x*"+
  		+Math.pow(length,2)+"+x^3)"));
   points.addAll(GraphUtil.compute(function,0,length,100));
   }
   catch(Exception e){ };
  main.graph[2].setPoints(points);
  main.mathpanel[2].getScene2d().setLimits(0,length,-0.15,0);
  //Neigungslinie
  points=new Vector();
  try
   {
   ParsedFunction1D function=Function1DParser.parse("x",(
  	   -y/(360*length)+"*(7*"+Math.pow(length,4)+"-30*x^2*"+Math.pow(length,2)+"+15*x^4)"));
  points.addAll(GraphUtil.compute(function,0,length,100));
  }
  catch(Exception e){ };
  main.graph[3].setPoints(points);
  main.mathpanel[3].getScene2d().setLimits(0,length,-0.04,0.04);
  //Biegelinie
  points=new Vector();
   try
   {
   ParsedFunction1D function=Function1DParser.parse("x",(
  		-y/(360*length)+"*(7*x*"+Math.pow(length,4)+"-10*x^3*"+Math.pow(length,2)+
  		"+3*x^5)"));
   points.addAll(GraphUtil.compute(function,0,length,100));
   }
   catch(Exception e){ };
   main.graph[4].setPoints(points);
   main.mathpanel[4].getScene2d().setLimits(0,length,-0.03,0);
   for(int i=0;i<5;i++){main.mathpanel[i].repaint();}

 }

  /** Sinuslast auf dem beidseitig gelagerten Balken. */
  void drawgraph4(){
  Vector points=new Vector();
  double length=main.length/100.0;
  // The sine load y*sin(pi*x/length) has total 2*y*length/pi, split evenly between the supports,
  // so a = b = y*length/pi.
  double y=high.getY()/100.0;
  //Auflagerkraft rechts
  double b=y*length/Math.PI;
  //Auflagerkraft links
  double a=b;
  //Grundbelastung ersteinmal
  try
    {
    main.function=Function1DParser.parse("x",y+"*sin(x*"+Math.PI/length+")");
    points.addAll(GraphUtil.compute(main.function, 0, length, 100));
	}
	catch(Exception e){ };
	//convention: a - links b -rechts
  power[0].setBase(new Punkt2D(0,-a));
  power[2].setHead(new Punkt2D(length,0));
  power[2].setBase(new Punkt2D(length,-b));
  main.graph[0].setPoints(points);
  main.mathpanel[0].getScene2d().setLimits(0,length,-1,1);
  points=new Vector();
  points.add(new Punkt2D(0,0));
  // The shear a*cos(pi*x/length) runs from a down to -a; the extra points close the outline on the
  // axis.
  points.add(new Punkt2D(0,a));
  try
  {
    ParsedFunction1D function=Function1DParser.parse
    ("x",(y*length/(Math.PI)+"*(cos(x*"+Math.PI/length+"))"));
    points.addAll(GraphUtil.compute(function,0,length,100));
  }
  catch(Exception e){ };
  points.add(new Punkt2D(length,-b));
  points.add(new Punkt2D(length,0));

  main.graph[1].setPoints(points);
  main.mathpanel[1].getScene2d().setLimits(0,length,-0.4,0.4);
  points=new Vector();
  points.add(new Punkt2D(0,0));
  try
  {
  ParsedFunction1D function=Function1DParser.parse("x",(
     -y*Math.pow(length/Math.PI,2)+"*(sin(x*"+Math.PI/length+"))"));
  points.addAll(GraphUtil.compute(function,0,length,100));
  }
  catch(Exception e){ };
  points.add(new Punkt2D(length,0));
  main.graph[2].setPoints(points);
  main.mathpanel[2].getScene2d().setLimits(0,length,-0.2,0);
  points=new Vector();
  try
   {
      ParsedFunction1D function=Function1DParser.parse("x",(
  		-Math.pow(length/Math.PI,3)*y+"*(cos(x*"+
  		Math.PI/length+"))"+""));
      points.addAll(GraphUtil.compute(function,0,length,100));
   }
   catch(Exception e){ };
   main.graph[3].setPoints(points);
   main.mathpanel[3].getScene2d().setLimits(0,length,-0.1,0.1);
   points=new Vector();
   points.add(new Punkt2D(0,0));
  try
   {
   ParsedFunction1D function=Function1DParser.parse("x",(
  		-y*Math.pow(length/Math.PI,4)+"*(sin(x*"+Math.PI/length+"))"+""));
   points.addAll(GraphUtil.compute(function,0,length,100));
  }
  catch(Exception e){ };
  points.add(new Punkt2D(length,0));
  main.graph[4].setPoints(points);
  main.mathpanel[4].getScene2d().setLimits(0,length,-0.05,0);
  for(int i=0;i<5;i++){main.mathpanel[i].repaint();}
 }
//Kragarm mit allen Belastungen.
/**
 * Kragarm mit Einzelkraft.
 */

  void drawgraphk1(){
  Vector points=new Vector();
  double length=main.length/100.0;
  double x=high.getX()/100.0;
  // On the cantilever the wall at 0 takes the whole force, so the reaction equals y.
  double y=high.getY()/100.0;
  //Auflagerkraft
  double b=y;
  //Nun werden die Pfeile gesetzt
  power[1].setHead(new Punkt2D(x,0));
  power[1].setBase(new Punkt2D(x,y));
  power[0].setBase(new Punkt2D(0,-b));
  //Nun die Limits neu Setzen
  main.mathpanel[0].getScene2d().setLimits(0,length,-1,1);
  //Querkraft
  points.add(new Punkt2D(0,0));
  points.add(new Punkt2D(0,b));
  points.add(new Punkt2D(x,b));
  points.add(new Punkt2D(x,0));
  points.add(new Punkt2D(length,0));
  //und nun wieder abspeichern
  main.graph[1].setPoints(points);
  main.mathpanel[1].getScene2d().setLimits(0,length,-1,1);
  //Biegemoment
  points=new Vector();
  try
  {
  ParsedFunction1D function=null;
  //Nur ein Graph
  function=Function1DParser.parse("x",(
  		y+"*("+x+"-x)"));
  points.addAll(GraphUtil.compute(function,0,x,100));
  }
  catch(Exception e){ };
  // Past the force the moment is zero; this single point draws that stretch as a line along the
  // axis.
  points.add(new Punkt2D(length,0));
  main.graph[2].setPoints(points);
  main.mathpanel[2].getScene2d().setLimits(0,length,0,1.5);
  //Neigung
  points=new Vector();
  try
  {
  ParsedFunction1D function=null;
  //Es ergeben sich zwei "Graphen" - man fügt diese einfach zu einer Graphfunktion zusammen - grafisch besser
  function=Function1DParser.parse("x",(
  		-y/2+"*(2*x*"+x+"-x^2)"
  ));
  points.addAll(GraphUtil.compute(function,0,x,100));
  //Und zweite Funktion für den zweiten Abschnitt
  function=Function1DParser.parse("x",(-y/2+
  "*(2*x*"+x+"-x^2+(x-"+x+")^2)"));
  // Beyond the force the (x - force)^2 term cancels the x terms, so the slope stays constant at
  // -y/2*force^2.
  points.addAll(GraphUtil.compute(function,x,length,100));
  }
  catch(Exception e){ };
  main.graph[3].setPoints(points);
  main.mathpanel[3].getScene2d().setLimits(0,length,0,1);
  //Biegelinie
  points=new Vector();
  try
  {
  ParsedFunction1D function=null;
  //Es ergeben sich zwei "Graphen" - man fügt diese einfach zu einer Graphfunktion zusammen - grafisch besser
  function=Function1DParser.parse("x",(
  		-y/6+"*(3*x^2*"+x+"-x^3)"
  ));
  points.addAll(GraphUtil.compute(function,0,x,100));
  //Und zweite Funktion für den zweiten Abschnitt
  function=Function1DParser.parse("x",(-y/6+
  "*(3*x^2*"+x+"-x^3+(x-"+x+")^3)"));
  // Beyond the force the (x - force)^3 term cancels the curvature, so the deflection continues as
  // a straight line.
  points.addAll(GraphUtil.compute(function,x,length,100));
  }
  catch(Exception e){ };
  main.graph[4].setPoints(points);
  main.mathpanel[4].getScene2d().setLimits(0,length,-1.2,0);
  for(int i=0;i<5;i++){main.mathpanel[i].repaint();}
}

/**Kragarm mit Streckenlast ab der Stelle x - ergibt sich durch 2 Funktionen.*/
void drawgraphk2(){
Vector points=new Vector();
double length=main.length/100.0;
double x=last.getX()/100.0;//ganz linke Koordinate
// The load y acts from x to the free end, so the wall reaction is y*(length-x); length 4, x 1 and
// y 0.5 give 1.5.
double y=high.getY()/100.0;
//Auflagerkraft
double b=y*(length-x);
//Grundbelastung ersteinmal
points.add(new Punkt2D(0,0));
points.add(new Punkt2D(x,0));
points.add(new Punkt2D(x,y));
points.add(new Punkt2D(length,y));
points.add(new Punkt2D(length,0));
//Wir setzen den Pfeil
power[0].setBase(new Punkt2D(0,-b));
main.graph[0].setPoints(points);
main.mathpanel[0].getScene2d().setLimits(0,length,-1,1);
//Querkraft
points=new Vector();
points.add(new Punkt2D(0,0));
points.add(new Punkt2D(0,b));
points.add(new Punkt2D(x,b));
// The shear stays at b up to x, then falls linearly to 0 at the free end.
points.add(new Punkt2D(length,0));
main.graph[1].setPoints(points);
main.mathpanel[1].getScene2d().setLimits(0,length,0,1);
//Biegemoment
points=new Vector();
 try
  {
  //Es ergeben sich zwei "Graphen" - man fügt diese einfach zu einer Graphfunktion zusammen - grafisch besser
  ParsedFunction1D function=Function1DParser.parse("x",(
 		y/12*(length-x)+"*(-12*x+6*"+(length+x)+")"
  ));
  points.addAll(GraphUtil.compute(function,0,x,100));
  //Und zweite Funktion für den zweiten Abschnitt
  function=Function1DParser.parse("x",(y/24*(length-x)+
 	"*(-24*x+12*"+(length+x)+"+12*(x-"+
 	+x+")^2*"+1/(length-x)+")"));
  points.addAll(GraphUtil.compute(function,x,length,100));
  }
  catch(Exception e){ };
  main.graph[2].setPoints(points);
  main.mathpanel[2].getScene2d().setLimits(0,length,0,1);
  //Neigung
  points=new Vector();
  try
  {
  ParsedFunction1D function=Function1DParser.parse("x",(
 		-y/12*(length-x)+"*(-6*x^2+6*"+(length+x)+"*x)"
  ));
  points.addAll(GraphUtil.compute(function,0,x,100));
  //Und zweite Funktion für den zweiten Abschnitt
  function=Function1DParser.parse("x",(-y/24*(length-x)+
 	"*(-12*x^2+12*"+(length+x)+"*x+4*(x-"+
 	+x+")^3*"+1/(length-x)+")"));
  points.addAll(GraphUtil.compute(function,x,length,100));
  }
  catch(Exception e){ };
  main.graph[3].setPoints(points);
  main.mathpanel[3].getScene2d().setLimits(0,length,-0.6,0);
 /**BIEGELINIE****/
  points=new Vector();
    //wir bekommen wieder eine lange Funktion, mit 2 Ausgaben
    try
     {
     ParsedFunction1D function=Function1DParser.parse("x",(
    		-y/12*(length-x)+"*(-2*x^3+3*"+(length+x)+"*x^2)"
     ));
     points.addAll(GraphUtil.compute(function,0,x,100));
     //Und zweite Funktion für den zweiten Abschnitt
     function=Function1DParser.parse("x",(-y/24*(length-x)+
 	   "*(-4*x^3+6*"+(length+x)+"*x^2+(x-"+
 	   x+")^4*"+1/(length-x)+")"));
     points.addAll(GraphUtil.compute(function,x,length,100));
    }
    catch(Exception e){ };
    main.graph[4].setPoints(points);
    main.mathpanel[4].getScene2d().setLimits(0,length,-0.8,0);
    for(int i=0;i<5;i++){main.mathpanel[i].repaint();}
}


/** Kragarm mit Dreieckslast; die Limits bleiben fest.
 */
void drawgraphk3(){
Vector points=new Vector();
double length=main.length/100.0;

double y=high.getY()/100.0;
//Auflagerkraft
double b=y*length/2;
//Grundbelastung ersteinmal
points.add(new Punkt2D(0,0));
points.add(new Punkt2D(0,y));
// The load outline is a triangle from y at the wall down to 0 at the free end.
points.add(new Punkt2D(length,0));
//Wir setzen den Pfeil
power[0].setBase(new Punkt2D(0,-b));
main.graph[0].setPoints(points);
main.mathpanel[0].getScene2d().setLimits(0,length,-1,1);
//Querkraft
points=new Vector();
points.add(new Punkt2D(0,0));
 try
  {
  //-60*l+120*x-60*x^2*1/l
  ParsedFunction1D function=Function1DParser.parse("x",(
 	   -y/120+"*(-60*"+length+"+120*x-60*x^2*"+1/length+")"));
  points.addAll(GraphUtil.compute(function,0,length,100));
  }
  catch(Exception e){ };
points.add(new Punkt2D(length,0));
main.graph[1].setPoints(points);
main.mathpanel[1].getScene2d().setLimits(0,length,0,0.5);
//BIEGEMOMENT
points=new Vector();
 try
  {
  ParsedFunction1D function=Function1DParser.parse("x",(
 	   y/120+"*(20*"+Math.pow(length,2)+"-60*x*"+length+"+60*x^2-20*x^3*"+1/length+")"));
  points.addAll(GraphUtil.compute(function,0,length,100));
  }
  catch(Exception e){ };
  main.graph[2].setPoints(points);
  main.mathpanel[2].getScene2d().setLimits(0,length, 0, 0.2 );
  //Neigung
  points=new Vector();
  try
   {
   ParsedFunction1D function=Function1DParser.parse("x",(
 	   -y/120+"*(20*x*"+Math.pow(length,2)+"-30*x^2*"+length+"+20*x^3-5*x^4*"+1/length+")"));
  points.addAll(GraphUtil.compute(function,0,length,100));
   }
   catch(Exception e){ };
   main.graph[3].setPoints(points);
   main.mathpanel[3].getScene2d().setLimits(0,length,-0.1,0);
  /**BIEGELINIE****/
   points=new Vector();
    try
     {
     ParsedFunction1D function=Function1DParser.parse("x",(
    		 -y/120+"*(10*x^2*"+Math.pow(length,2)+"-10*x^3*"+length+
    		 "+5*x^4-x^5*"+1/length+")"));
     points.addAll(GraphUtil.compute(function,0,length,100));
    }
    catch(Exception e){ };
    main.graph[4].setPoints(points);
    main.mathpanel[4].getScene2d().setLimits(0,length,-0.1,0);
    for(int i=0;i<5;i++){main.mathpanel[i].repaint();}
}
/** Kragarm mit Sinuslast. */
void drawgraphk4(){
Vector points=new Vector();
double length=main.length/100.0;
// w = length/pi recurs in every integral of the sine load. The wall reaction is 2*y*w, the
// integral of the load over the beam.
double w=length/Math.PI;
double y=high.getY()/100.0;
//Auflagerkraft
double b=2*y*length/Math.PI;
//Grundbelastung ersteinmal
try
{
main.function=Function1DParser.parse("x",y+"*sin(x*"+Math.PI/length+")");
points.addAll(GraphUtil.compute(main.function, 0, length, 100));
}
catch(Exception e){ };
power[0].setBase(new Punkt2D(0,-b));
main.graph[0].setPoints(points);
main.mathpanel[0].getScene2d().setLimits(0,length,-1,1);
points=new Vector();
points.add(new Punkt2D(0,0));
try
{
// The shear y*w*(cos+1) equals 2*y*w = b at the wall and 0 at the free end.
ParsedFunction1D function=Function1DParser.parse("x",
	    (y*w+"*(cos(x*"+Math.PI/length+")"+"+1)"));
points.addAll(GraphUtil.compute(function,0,length,100));
}
catch(Exception e){ };
main.graph[1].setPoints(points);
main.mathpanel[1].getScene2d().setLimits(0,length,0,0.9);
points=new Vector();
try
{
// At the wall this moment is pi*w^2*y = y*length^2/pi, and it is 0 at the free end.
ParsedFunction1D function=Function1DParser.parse("x",
	    (w*y+"*(-sin(x*"+Math.PI/length+")*"+w+"-x+"+Math.PI*w+")"));
points.addAll(GraphUtil.compute(function,0,length,100));
}
catch(Exception e){ };
main.graph[2].setPoints(points);
main.mathpanel[2].getScene2d().setLimits(0,length,0,0.7);
points=new Vector();
try
{
ParsedFunction1D function=Function1DParser.parse("x",
	    (-w*y+"*(cos(x*"+Math.PI/length+")"+"*"+Math.pow(w,2)+"-1/2*x^2+x*"+Math.PI*w+"-"+
	    		Math.pow(w,2)+")"));
points.addAll(GraphUtil.compute(function,0,length,100));
}
catch(Exception e){ };
main.graph[3].setPoints(points);
main.mathpanel[3].getScene2d().setLimits(0,length,-0.3,0);
points=new Vector();
try
{
ParsedFunction1D function=Function1DParser.parse("x",
	    (-w*y+"*(sin(x*"+Math.PI/length+")*"+Math.pow(w,3)+"-x^3/6+x^2/2*"+Math.PI*w+""+"-x*"+Math.pow(w,2)+")"));
points.addAll(GraphUtil.compute(function,0,length,100));
}
catch(Exception e){ };
main.graph[4].setPoints(points);
main.mathpanel[4].getScene2d().setLimits(0,length,-0.4,0);
for(int i=0;i<5;i++){main.mathpanel[i].repaint();}
}

  /**
   * Festlager
   * @return PhysicBaseFix2D
   */
public PhysicBaseFix2D festLager()
{
	PhysicBaseFix2D fest = new PhysicBaseFix2D();
    fest.setOrientation(PhysicBaseFix2D.NORTH);
    fest.setColor(Color.black);
    fest.setSize(40);
    return fest;
}
/**
 * Loslager
 */
public PhysicBaseMove2D losLager()
{
	PhysicBaseMove2D los = new PhysicBaseMove2D();
    los.setOrientation(PhysicBaseMove2D.NORTH);
    los.setColor(Color.black);
    los.setSize(40);
    return los;
}

/**
 * Eingespanntes Lager (Kragarm)
 */
public PhysicBaseWall eingespannt( )
{
	PhysicBaseWall krag = new PhysicBaseWall();
	krag.setOrientation(PhysicBaseWall.SOUTH);
    krag.setColor(Color.BLACK);
    krag.setSize(40);
    return krag;
}
}
