/*
 * Builds the beam-deflection applet: five plot panels (p, Q, M, Ψ, w) with axes and initially
 * hidden red graphs, and a sixth panel showing the beam, its supports, eleven load arrows and a
 * black graph. initComponents creates the panels, passes the beam panel to Power and
 * VarStreckenlast, places one support of each kind at both ends, draws the beam, then installs the
 * grid view and the PanelCommand controls. Fields such as art, lager, lagerArt, q, length and high
 * are package-visible state that PanelCommand writes and Power is given access to. One mouse
 * adapter on every panel toggles a maximised view and, in load-editing mode, edits load points on
 * the beam panel.
 */
package uibk.applets.biegelinie;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

import uibk.mtk.draw2d.axes2d.Axes2D;
import uibk.mtk.draw2d.base.MathPanel2D;
import uibk.mtk.draw2d.objects.Graph2D;
import uibk.mtk.draw2d.objects.MathArrow2D;
import uibk.mtk.draw2d.objects.MathLine2D;
import uibk.mtk.draw2d.objects.PhysicBaseFix2D;
import uibk.mtk.draw2d.objects.PhysicBaseMove2D;
import uibk.mtk.draw2d.objects.PhysicBaseWall;
import uibk.mtk.lang.Messages;
import uibk.mtk.lang.Reporter;
import uibk.mtk.math.functions.Function1D;
import uibk.mtk.math.parsing.Function1DParser;
import uibk.mtk.swing.appletbase.AppletBase;
import uibk.mtk.swing.base.MPanel;

public class AppletBiegelinie extends AppletBase {
	/**
	 * lager selects the beam setup: PanelCommand uses 1 and 2 for the two example sets and 3 for
	 * the editable distributed-load mode, the only mode in which the mouse edits load points.
	 */
	int art = 1, lager = 2;
	/**
	 * True while one plot is shown enlarged above the beam panel instead of the 2x1 grid of
	 * sub-grids.
	 */
	boolean bigView = false;
	JPanel  main = new JPanel();
	//2=Loslager;3=Festlager;4=eingespannt
	public int[] lagerArt = new int[2];
	//Lasten
	MathArrow2D[] one= new MathArrow2D[11];
	//Graphen
	MathLine2D line;
	Graph2D func;
	Function1D function;
	//Modell
	double q= 1,length=100,high=0;
	//Lager
	PhysicBaseWall[] krag= new PhysicBaseWall[2];
	PhysicBaseFix2D[] fest= new PhysicBaseFix2D[2];
	PhysicBaseMove2D[] los= new PhysicBaseMove2D[2];
	MathLine2D balken= new MathLine2D();

	/** Panel für die MathPanel2D. (0=p(x); 1=Q(x); 2=M(x); 3=Psi(x); 4=w(x); 5=Balken)
	 */
	MathPanel2D[] mathpanel= new MathPanel2D[6];
	/** Achsen für die MathPanel2D. (0=p(x); 1=Q(x); 2=M(x); 3=Psi(x); 4=w(x))
	 */
	Axes2D[] axes= new Axes2D[5];
	/** Graphen für die MathPanel2D. (0=p(x); 1=Q(x); 2=M(x); 3=Psi(x); 4=w(x))
	 */
	Graph2D[] graph= new Graph2D[5];
	Power power;
	// variable Streckenlasten
	VarStreckenlast varStreck;
	/**Panel für alle Änderungen an Lagerungen und Streckenlasten
	 */
	PanelDef paneldef;
	/**MouseAdapter für die MathPanel.
	 * Maximiert das angeklickte Panel und setzt es wieder auf Startgröße zurück.
	 */
	MouseAdapter mouse= new MouseAdapter(){
		public void mouseClicked(MouseEvent ev) {
			super.mouseClicked(ev);
			// getModifiers must equal BUTTON1_MASK exactly, so only a plain left click toggles the
			// view. In grid view a click on the beam panel is ignored, so that panel cannot be
			// enlarged onto itself.
			if(ev.getModifiers() == MouseEvent.BUTTON1_MASK)
				if(bigView == true || ev.getComponent() != mathpanel[5]){
					// main is hidden while its children are swapped and shown again afterwards, so
					// the new layout is displayed in one step.
					main.setVisible(false);
					main.removeAll();
					if(bigView == true){
						setStandardView();
					}else{
						main.setLayout(new GridLayout(2,1));
						main.add(ev.getComponent());
						main.add(mathpanel[5]);
					}
					bigView= !bigView;
					main.setVisible(true);
				}
			// In load mode a right click on the beam panel adds a point at the clicked scene
			// coordinates and a middle click removes one; power.draw then redraws in both cases.
			if(lager==3)
				if(ev.getComponent() == mathpanel[5]){
					if(ev.getModifiers() == MouseEvent.BUTTON3_MASK){
						double x,y;
						y=mathpanel[5].getScene2d().pixelToY(ev.getY());
						x=mathpanel[5].getScene2d().pixelToX(ev.getX());
						varStreck.addMove(x, y);
					}
					if(ev.getModifiers() == MouseEvent.BUTTON2_MASK){
						varStreck.removeMove(ev);
					}
					power.draw();
				}
		}
	};
	public AppletBiegelinie(){
		super();
	}
	
	/** Reporter für diese Klasse. */
	protected Reporter report;
		
	static final char VAR = 't';
	static final Color COLORZWEIBEIN= Color.red;
	/** Default-Anzahl der Punkte. */
	static final int DEFAULTNUMPOINTS = 500;
	static final String BUNDLE_NAME = "uibk.applets.biegelinie.messages";
		
	protected void initComponents()
	{
		report = labelreports;
		super.initComponents();
		
//		Hauptdarstellungen
		panelnav.enableTheoryButton(false);
		panelnav.setStrcopyright(Messages.getString(BUNDLE_NAME,"AppletBiegelinie.3"));
		panelnav.setStrauthor(Messages.getString(BUNDLE_NAME,"AppletBiegelinie.4"));
		panelnav.setHome("../indexAnd.html");
		for(int i=0;i<6;i++){
			mathpanel[i] = new MathPanel2D();
		}
		// Only the beam panel accepts drag and drop.
		mathpanel[5].setListenForDragAndDrop(true);
		for(int i=0;i<6;i++){
			mathpanel[i].addMouseListener(mouse);
		}
		// Both helpers receive this applet, which gives them access to its package-visible model
		// fields.
		power= new Power(this);
		varStreck=new VarStreckenlast(this);
	
		for(int i=0;i<5;i++){
			axes[i]= new Axes2D();
			axes[i].setCaptionXAxis("x");
		    axes[i].setStyleYAxis(Axes2D.AXES_STYLE_TICKS_AND_LABELS);
		}
		axes[0].setCaptionYAxis("p(x)");
		axes[0].setDirectionYAxis(1);
		axes[1].setCaptionYAxis("Q(x)");
		axes[1].setDirectionYAxis(1);
		axes[2].setCaptionYAxis("M(x)");
		axes[2].setDirectionYAxis(2);
		axes[3].setCaptionYAxis("\u03a8(x)");
		axes[3].setDirectionYAxis(2);
		axes[4].setCaptionYAxis("w(x)");
		axes[4].setDirectionYAxis(2);
		
		for(int i=0;i<5;i++){
			graph[i]= new Graph2D();
			graph[i].setColor(Color.RED);
			mathpanel[i].add(axes[i]);
			mathpanel[i].add(graph[i]);
			// Graphs start hidden; the load actions in PanelCommand make them visible.
			graph[i].setVisible(false);
			mathpanel[i].getScene2d().enableRoundX(true);
			mathpanel[i].getScene2d().enableRoundY(true);
		}
		
    	mathpanel[5].getScene2d().enableRoundX(false);
		mathpanel[5].getScene2d().enableRoundY(false);
		mathpanel[5].setDoubleBuffered(true);
		mathpanel[5].setToolTipText("");
		
		// Each support type is created twice, at x = 0 and x = length (100), and all six are added
		// to the beam panel; PanelCommand later shows the one matching lagerArt for each end.
		fest[0]= power.festLager();
		fest[0].setCoordinates(0, 0);
		mathpanel[5].add(fest[0]);
		
		fest[1]= power.festLager();
		fest[1].setCoordinates(length,0);
		mathpanel[5].add(fest[1]);
		
		los[0]= power.losLager();
		los[0].setCoordinates(0, 0);
		mathpanel[5].add(los[0]);
		
		los[1]= power.losLager();
		los[1].setCoordinates(length,0);
		mathpanel[5].add(los[1]);
		
		krag[0]= power.eingespannt();
		krag[0].setCoordinates(0, 0);
		mathpanel[5].add(krag[0]);
		
		krag[1]= power.eingespannt();
		krag[1].setCoordinates(length, 0);
		krag[1].setOrientation(PhysicBaseWall.NORTH);
		mathpanel[5].add(krag[1]);

		power.setLagerNotVisible(0);
		power.setLagerNotVisible(1);
		power.drawbalken(2);
	
		// Per the field comment, the left end starts as code 3 (Festlager) and the right end as
		// code 2 (Loslager).
		art=0;
		lagerArt[0]=3;
		lagerArt[1]=2;
		power.setMathPanel2D(mathpanel[5]);
		varStreck.setMathPanel2D(mathpanel[5]);
		
		line= new MathLine2D();
		mathpanel[5].add(line);
		func=new Graph2D();
		func.setColor(Color.BLACK);
		mathpanel[5].add(func);
		// One sine half-wave over the beam: with length 100 it is 0 at x = 0 and x = 100 and peaks
		// at 50 for x = 50.
		try
		{ function= Function1DParser.parse( "x","50*sin(x*"+Double.toString(Math.PI/length) +")" ); }
	    catch(Exception e){
	    }
	    for(int i=0;i<11;i++){
	    	one[i]= new MathArrow2D();
	    	mathpanel[5].add(one[i]);
	    }
    
        setStandardView();
        super.setMainPanel(main);        
        // PanelCommand must be built after power and varStreck because its constructor creates
        // paneldef and resets the example mode through them.
        super.setControlPanel(new PanelCommand(this));
        power.draw();
	}
	
	
		
	/**	Setzt die Standardansicht des Applets.
	 */
	private void setStandardView(){
		// Four plots fill a 2x2 grid on top, and w(x) sits beside the beam panel below. main is
		// not cleared here, so callers must empty it first, as the mouse handler does.
		MPanel main1=new MPanel();
		main1.setLayout(new GridLayout(2,2));
		for(int i=0; i<4; i++){
			main1.add(mathpanel[i]);
		}
		MPanel main2=new MPanel();
		main2.setLayout(new GridLayout(1,2));
		main2.add(mathpanel[4]);
		main2.add(mathpanel[5]);
		main.setLayout(new GridLayout(2,1));
		main.add(main1);
		main.add(main2);
	}
	
	/** Start des Java-Applications. */
	public static void main(String[] args)
	{
		// Runs the applet as a standalone application, using the localized title.
		runmain(new AppletBiegelinie(), Messages.getString(BUNDLE_NAME,"AppletBiegelinie.2"));
	}
}
