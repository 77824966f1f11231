/*
 * Builds a bordered panel with a bold label and a slider from 100 to 150 that sets the length on
 * the shared AppletBiegelinie. Each slider change computes main.q from the old and new length,
 * stores the new length, redraws and recomputes main.power, and relabels with the value divided by
 * 100.
 */
package uibk.applets.biegelinie;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import uibk.mtk.lang.Messages;
import uibk.mtk.swing.base.MPanel;

public class PanelDef extends MPanel implements ActionListener
{
	private final AppletBiegelinie main;
	JLabel labellength;
	JSlider length;
	
	public PanelDef(AppletBiegelinie main)
	{
		this.main = main;
		initComponents();
	}
	
	void initComponents()
	{
		TitledBorder	titledBorder = BorderFactory.createTitledBorder("");
		this.setBorder(titledBorder);
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(1100, 600));
		setPreferredSize(new Dimension(2000, 210));

		int i = 1;
        labellength = new JLabel(Messages.getString(AppletBiegelinie.BUNDLE_NAME, "PanelSurface.0") + (i / 100));
        labellength.setFont(labellength.getFont().deriveFont(Font.BOLD));
        length = new JSlider();
        length.addChangeListener(new ChangeListener()
		{
        	public void stateChanged(ChangeEvent evt)
			{
        		JSlider slider = (JSlider) evt.getSource();
        		int value = slider.getValue();
 
        		// q is taken before length is overwritten, so it is old length over new; draw,
        		// compute and drawbalken then see the new length. Example: sliding to 125 labels
        		// the panel 1.25.
        		main.q = main.length / value;
        		main.length = value;
        		main.power.draw();
				main.power.compute();
        		main.power.drawbalken(main.lager);
				labellength.setText(Messages.getString(AppletBiegelinie.BUNDLE_NAME, "PanelDef.1") + Double.toString(value / 100.0));
        	}
		});
        // The listener is attached before these calls, so the range and value changes can fire it
        // during construction, which needs main.power already set up.
        length.setMinimum(100);
        length.setMaximum(150);
        length.setValue(100);
		
        add(labellength, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 5, 10, 5), 0, 0));
		add(length, new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 5, 20, 5), 0, 0));
	}
	
	public void actionPerformed(ActionEvent ev)
	{
		
	}
}
