/*
 * Offline status tab for this panel. Start opens a log file through JMorleyPlusLog and, if that
 * succeeds, fills the tab from it and shows the file path. Each panel command action here is
 * empty.
 */
package Device.Panel.MorleyPlus;

import Device.Panel.MorleyPlus.Log.JMorleyPlusLog;

import Main.ProgressBar.JProgressBar;

import javafx.scene.control.Label;
import javafx.scene.control.Slider;
import javafx.scene.control.Tab;
import javafx.stage.Stage;

public class OffLineMorleyPlusStatusTab extends MorleyPlusStatusTab
{
    public boolean Start(Tab status_tab_panel, JMorleyPlusStatusPart vision_supra_status_part, Stage stage, Label file_name_label, Slider index_slider, Label date_label, Label time_label, JProgressBar progress_bar)
    {
        JMorleyPlusLog log = new JMorleyPlusLog(stage);
        // If opening fails, false is returned and the tab and labels are left untouched.
        if(log.Open())
        {
            LoadScene(status_tab_panel, log, progress_bar, stage);
            file_name_label.setText(log.GetFilePath());
            return true;
        }
        else
            return false;
    }
    
    @Override
    protected void buzzer_button_Action()
    {
    
    }

    @Override
    protected void sounder_button_Action()
    {

    }

    @Override
    protected void evacuation_button_Action()
    {

    }

    @Override
    protected void delay_button_Action()
    {

    }
    
    @Override
    protected void reset_button_Action()
    {

    }

    @Override
    protected boolean IsOffLine()
    {
        return true;
    }
}
