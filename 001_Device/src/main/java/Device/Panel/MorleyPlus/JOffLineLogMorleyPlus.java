/*
 * Opens a saved log for this panel offline. The base class Start runs first, and only if it
 * succeeds is the status tab started, on the inherited status_tab_panel and with a new status
 * part.
 */
package Device.Panel.MorleyPlus;

import Device.JOffLineLogDevice;

import Main.ProgressBar.JProgressBar;

import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.TabPane;
import javafx.stage.Stage;

public class JOffLineLogMorleyPlus extends JOffLineLogDevice
{
    private final JMorleyPlusStatusPart status_part;
    
    private final OffLineMorleyPlusStatusTab status_tab = new OffLineMorleyPlusStatusTab();
        
    public JOffLineLogMorleyPlus()
    {
        status_part = new JMorleyPlusStatusPart();
    }
    
    @Override
    public boolean Start(TabPane tab_pane, Stage stage, Label file_name_label, Slider index_slider, Label date_label, Label time_label, JProgressBar progress_bar)
    {
        // When the base Start fails, false is returned and the status tab is never started.
        if(super.Start(tab_pane, stage, file_name_label, index_slider, date_label, time_label, progress_bar))
            return status_tab.Start(status_tab_panel, status_part, stage, file_name_label, index_slider, date_label, time_label, progress_bar);
        else
            return false;
    }
}
