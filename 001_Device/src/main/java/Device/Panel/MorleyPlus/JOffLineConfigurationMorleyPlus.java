/*
 * Builds the offline Options and Configuration tabs for this panel, with one
 * JOptionsConfigurationPart shared between them. Start adds both tabs to the pane, prepares the
 * part's outputs, then starts each tab on that same part.
 */
package Device.Panel.MorleyPlus;

import Device.JOffLineConfigurationDevice;
import Device.Panel.JWarningClosePermissionTab;
import Device.Panel.MorleyPlus.ConfigurationTab.JOffLineMorleyPlusConfigurationTab;
import Device.Panel.MorleyPlus.OptionsTab.JOffLineMorleyPlusOptionsTab;

import Main.ProgressBar.JProgressBar;

import java.util.ResourceBundle;

import javafx.scene.control.TabPane;
import javafx.stage.Stage;
import javafx.stage.Window;

public class JOffLineConfigurationMorleyPlus extends JOffLineConfigurationDevice
{
    private final JOptionsConfigurationPart options_configuration_part;
    
    private final JOffLineMorleyPlusOptionsTab options_tab = new JOffLineMorleyPlusOptionsTab();
    private final JOffLineMorleyPlusConfigurationTab configuration_tab = new JOffLineMorleyPlusConfigurationTab();
    
    public JOffLineConfigurationMorleyPlus(Window window)
    {
        // The first two arguments are null here; the online class passes itself for both.
        options_configuration_part = new JOptionsConfigurationPart(null, null, window);
    }
    
    @Override
    public void Start(TabPane tab_pane, Stage stage, JProgressBar progress_bar, boolean master_file) 
    {
        super.Start(tab_pane, stage, progress_bar, master_file);
        
        options_tab_panel = new JWarningClosePermissionTab(ResourceBundle.getBundle("Messages/Messages").getString("OPTIONS"));
        tab_pane.getTabs().add(options_tab_panel);
        
        configuration_tab_panel = new JWarningClosePermissionTab(ResourceBundle.getBundle("Messages/Messages").getString("CONFIGURATION"));
        tab_pane.getTabs().add(configuration_tab_panel);
        // Offline there is no model response, so the part gets only the two sounders.
        options_configuration_part.first_response = "";
        // MakeOutputObject runs before either tab starts, so both tabs receive the part with its
        // outputs already made.
        options_configuration_part.MakeOutputObject(stage);
        
        options_tab.Start(options_tab_panel, options_configuration_part, progress_bar, stage, master_file);
        configuration_tab.Start(configuration_tab_panel, options_configuration_part, progress_bar, stage, IsPlus());
    }
    
    @Override
    protected boolean IsPlus()
    {
        return true;
    }
}
