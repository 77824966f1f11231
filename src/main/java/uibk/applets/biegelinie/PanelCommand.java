/*
 * Control panel with two modes chosen by radio buttons: example loads and editable distributed
 * loads with selectable supports. Example mode offers two PanelLoadExample choosers for beam
 * setups 2 and 1 with four load cases each; support mode offers a chooser for each end plus a
 * clear button. Each chooser action resets q, length and high on the applet, clears loads through
 * Power, applies its choice and ends with power.draw. enableExamples enables one group and
 * disables the other, and lagerAlt keeps the example setup while lager is 3 so example() can
 * restore it.
 */
package uibk.applets.biegelinie;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import uibk.mtk.exception.ExceptionLevel;
import uibk.mtk.exception.SingularConfigurationException;
import uibk.mtk.lang.Messages;
import uibk.mtk.swing.appletbase.PanelLoadExample;
import uibk.mtk.swing.base.MPanel;

/** Steuerpanel für Beispiele, Lagerungen und Streckenlasten
 */

class PanelCommand extends MPanel  implements ActionListener{
	private AppletBiegelinie main;
	private JPanel example,lager;
	private JRadioButton examples,streckenlast;
	/** Button zum Löschen der Streckenlast
	 */
	private JButton loeschen;

	/**
	 * Last lager value other than 3; example() copies it back into main.lager.
	 */
	private int lagerAlt=2;
	public Vector<PanelLoadExample> configLoad= new Vector<PanelLoadExample>();

	public PanelCommand(AppletBiegelinie main){
		this.main = main;
		initComponents();
	}
	/** Baut das Panel auf.
	 */
	void initComponents(){
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		// paneldef must exist before example() and the load actions, which use its length control.
		main.paneldef= new PanelDef(main);
		add(createPanelSelection());
		
		example= new JPanel();
		example.setLayout(new BoxLayout(example,BoxLayout.Y_AXIS));
		
		// configLoad order is relied on: indices 0 and 1 are example choosers for setups 2 and 1,
		// indices 2 and 3 are support choosers for the left and right end.
		configLoad.add(createPanelLoadExamples(2));
		configLoad.add(createPanelLoadExamples(1));
		example.add(configLoad.get(0));
		example.add(configLoad.get(1));
		example.setBorder(BorderFactory.createTitledBorder(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.17")));
		add(example);
		
		lager= new JPanel();
		lager.setLayout(new BoxLayout(lager,BoxLayout.Y_AXIS));
		configLoad.add(createPanelLagerung(1));
		configLoad.add(createPanelLagerung(2));
		lager.add(configLoad.get(2));
		lager.add(configLoad.get(3));
		
		loeschen= new JButton(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.19"));
		loeschen.setToolTipText("L\u00f6scht bisherige Streckenlast");
		loeschen.addActionListener(this);
		loeschen.setActionCommand("clear");
		lager.add(loeschen);
		
		lager.setBorder(BorderFactory.createTitledBorder(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.18")));
		add(lager);
		// Starts in example mode; the add of paneldef must precede example(), which enables its
		// length control.
		this.enableExamples(true);
		
		add(main.paneldef);
		example();
		configLoad.get(0).setSelectedIndex(0);
	}
	
	MPanel createPanelSelection(){
		MPanel panelSelection= new MPanel();
		panelSelection.setLayout(new BoxLayout(panelSelection,BoxLayout.X_AXIS));
	    examples= new JRadioButton();
	    examples.setText(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.17"));
	    examples.addActionListener(this);
	    examples.setActionCommand("example");
	    streckenlast= new JRadioButton();
	    streckenlast.setText(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.18"));
	    streckenlast.addActionListener(this);
	    streckenlast.setActionCommand("streckenlast");
	    ButtonGroup group= new ButtonGroup();
	    group.add(examples);
	    group.add(streckenlast);
	    panelSelection.add(examples);
	    panelSelection.add(streckenlast);
	    examples.setSelected(true);
	    panelSelection.setMinimumSize(new Dimension(100,70));
	    return panelSelection;
	}
	/**
	 * l = 2 gives beam setup 2, any other value gives setup 1. One action serves all four options
	 * and branches on the selected text, so the options and the equals checks must use the same
	 * message keys. For the second option, setup 2 calls draw2(0, 100, 50) and setup 1 calls
	 * draw2(100, 0, 50), so the ends are swapped.
	 */
	PanelLoadExample createPanelLoadExamples(int l){
		final int LAGER=l;
		final String[] options = new String[] { 
				Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.4"),
				Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.5"),
				Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.6"),
				Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.7") };
		PanelLoadExample.LoadAction act = new PanelLoadExample.LoadAction() {
			public void execute(String item) {
				int j;
				main.lager=(LAGER==2?2:1);
				main.q=1;
				main.length=100;
				main.high=50;
				main.power.setLagerNotVisible(0);
				main.power.setLagerNotVisible(1);
				main.power.drawbalken(LAGER);
				main.paneldef.length.setValue((int)Math.round(main.length));
				main.graph[0].clearpoints();
				// power[2] is shown only for setup 2; power[1] is shown only by the first option,
				// which also hides the p(x) graph.
				main.power.power[1].setVisible(false);
				if (LAGER != 1)
					main.power.power[2].setVisible(true);
				else
					main.power.power[2].setVisible(false);
				for(j=0;j<5;j++){
					main.graph[j].setVisible(true);
				}
				// Old loads are removed before the chosen case draws new ones.
				main.power.deletepower();
				if(item.equals(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.4"))){
					main.art=1;
					main.power.draw1(main.length/2,main.high);
					main.power.power[1].setVisible(true);
					main.graph[0].setVisible(false);
				}
				if(item.equals(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.5"))){
					main.art=2;
					if(main.lager==2){
						main.power.draw2(0,main.length,main.high);
						
					}	
					else{
						main.power.draw2(main.length,0,main.high);
					}
				}
				
				if(item.equals(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.6"))){
					main.art=3;
					if(main.lager==2){
						main.power.draw3(0,main.length,main.high);
					} else{
						main.power.draw3(main.length,0,main.high);
					}
				}
				
				if(item.equals(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.7"))){
					main.art=4;
					main.power.draw4(50);
				}
				
				main.power.draw();
				
				
				
			}
		};
		final PanelLoadExample.LoadAction[] actions=new PanelLoadExample.LoadAction[]{act, act, act,act};
		String Title;
		if (LAGER == 2)
			Title=Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.13");
		else
			Title=Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.14");
		return new PanelLoadExample(Title,Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.32"),options,actions);
		
	}
	/**
	 * l is the end being configured (1 left, 2 right), and LAGER-1 indexes lagerArt, fest, los and
	 * krag. Codes: 1 for the first option, 2 Loslager, 3 Festlager, 4 eingespannt. Before any
	 * change the model is reset, all three load arrows hidden and all graphs shown.
	 */
	PanelLoadExample createPanelLagerung(int l){
		final int LAGER=l;
		final String[] options = new String[] {
				Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.8"),
				Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.10"),
				Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.11") };
		 
		PanelLoadExample.LoadAction act = new PanelLoadExample.LoadAction() {
			public void execute(String item) {
				int j;
				main.lager=3;
				main.q=1;
				main.length=100;
				main.high=50;
				main.power.drawbalken(3);
				main.paneldef.length.setValue((int)Math.round(main.length));
				main.graph[0].clearpoints();
				main.power.power[0].setVisible(false);
				main.power.power[1].setVisible(false);
				main.power.power[2].setVisible(false);
				for(j=0;j<5;j++){
					main.graph[j].setVisible(true);
				}
				main.power.deletepower();
				
				
		//STRECKENLAGER	
				try{
					// Code 1 is accepted only when the other end is clamped (4); otherwise a
					// SingularConfigurationException is thrown and lagerArt is left unchanged. No
					// support object is made visible for code 1.
					if(item.equals(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.8"))){
						if (LAGER==1){
							if (main.lagerArt[1]!=4)
								throw new SingularConfigurationException("Singul\u00e4re Anordnung!",ExceptionLevel.INFO);
							main.power.setLagerNotVisible(0);
						}
						else{
							if (main.lagerArt[0]!=4)
								throw new SingularConfigurationException("Singul\u00e4re Anordnung!",ExceptionLevel.INFO);
							main.power.setLagerNotVisible(1);
						}
						
						main.lagerArt[LAGER-1]=1;
					}
				
				
					// Rejected if the other end has code 1. A Festlager on the other end is
					// downgraded to code 2. This end then becomes 2 if the other end is clamped,
					// else 3; e.g. other end 2 gives 3 and fest is shown, other end 4 gives 2 and
					// los is shown.
					if(item.equals(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.10"))){
						if (LAGER==1){
							if (main.lagerArt[1]==1) {
								throw new SingularConfigurationException("Singul\u00e4re Anordnung!",ExceptionLevel.INFO);
								
							}
							if(main.lagerArt[1]==3){
								main.power.setLagerNotVisible(1);
								main.lagerArt[1]=2;
							}
						
							main.power.setLagerNotVisible(0);
							
						} else{
							if (main.lagerArt[0]==1){
								throw new SingularConfigurationException("Singul\u00e4re Anordnung!",ExceptionLevel.INFO);
							}
							if(main.lagerArt[0]==3){
								main.power.setLagerNotVisible(0);
								main.lagerArt[0]=2;
							}
							
							main.power.setLagerNotVisible(1);
							
						}
						if (LAGER==1){
							if (main.lagerArt[1]==4)
								main.lagerArt[LAGER-1]=2;
							else
								main.lagerArt[LAGER-1]=3;
						} else{
							if (main.lagerArt[0]==4)
								main.lagerArt[LAGER-1]=2;
							else
								main.lagerArt[LAGER-1]=3;
						}
						
						if (main.lagerArt[LAGER-1]==3)
							main.fest[LAGER-1].setVisible(true);
						else
							main.los[LAGER-1].setVisible(true);
						
					}
				
				
					// Clamping is always accepted; a Festlager on the other end is downgraded to
					// code 2 before this end becomes 4.
					if(item.equals(Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.11"))){
						if (LAGER==1){
							if(main.lagerArt[1]==3){
								main.power.setLagerNotVisible(1);
								main.lagerArt[1]=2;
							}
							main.power.setLagerNotVisible(0);
						}
						
						else{
							if(main.lagerArt[0]==3){
								main.power.setLagerNotVisible(0);
								main.lagerArt[0]=2;
							}
							main.power.setLagerNotVisible(1);
						}
						main.krag[LAGER-1].setVisible(true);
						main.lagerArt[LAGER-1]=4;
					}
					} catch (SingularConfigurationException e){
						main.report.reportException(null, e, main);
						System.out.println(e);
					}
					main.power.draw();
			}
			
		};
		final PanelLoadExample.LoadAction[] actions=new PanelLoadExample.LoadAction[]{act, act, act};
		String Title;
		if (LAGER == 1)
			Title=Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.15");
		else
			Title=Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.16");
		return new PanelLoadExample(Title,Messages.getString(AppletBiegelinie.BUNDLE_NAME,"PanelCommand.32"),options,actions);
		
	}
	/** Übernimmt die Eingaben in alle Felder.
	 */
	public void actionPerformed(ActionEvent ev){
	  	if(ev.getActionCommand().equals("example")){
	  		main.power.power[0].setVisible(true);
	  		main.power.power[2].setVisible(true);
	  		example();
	  	}
	  	if(ev.getActionCommand().equals("streckenlast")){
	  		
	  		main.varStreck.setVisible(true);
	  		main.q=1;
			main.length=100;
			main.high=50;
			main.paneldef.length.setValue((int)Math.round(main.length));
			for(int i=0;i<main.power.power.length;i++){
				main.power.power[i].setVisible(false);
		  	}
			main.power.deletepower();
	  		this.enableExamples(false);
	  		// Prevents lagerAlt from becoming 3 when load mode is selected twice, since example()
	  		// would otherwise restore 3 instead of an example setup.
	  		if(main.lager!=3)
	  			lagerAlt=main.lager;
	  		main.lager=3;
	  		
	  		// The length control stays disabled in load mode while the model is fixed at length
	  		// 100.
	  		main.paneldef.length.setEnabled(false);
	  	}
	  	if (ev.getActionCommand().equals("clear")){
	  		main.varStreck.clear();
	  	}
	  	
	  	main.power.setLagerNotVisible(0);
		main.power.setLagerNotVisible(1);
		
		main.power.drawbalken(main.lager);
		main.graph[0].setVisible(true);
		main.power.draw();
	}
	/**
	 * Used at start-up and by the example radio button: hides the editable load, re-enables the
	 * example choosers and the length control, and restores the saved setup.
	 */
	public void example(){
		main.varStreck.setVisible(false);
  		this.enableExamples(true);
  		main.lager=lagerAlt;
  		main.paneldef.length.setEnabled(true);
	}
	/**
	 * true enables the example controls and disables the support controls; false does the
	 * reverse.
	 */
	private void enableExamples(boolean b){
	  	// Only direct children are toggled, so the clear button inside lager is disabled together
	  	// with the support choosers.
	  	for (int j=0;j<example.getComponentCount();j++){
			example.getComponent(j).setEnabled(b);
		}
		for(int j=0;j<lager.getComponentCount();j++){
			lager.getComponent(j).setEnabled(!b);
		}
	}
}
