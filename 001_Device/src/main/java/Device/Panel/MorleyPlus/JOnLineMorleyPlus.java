/*
 * Connects to this panel over a JCom link through a JProtocol and runs its online features: a
 * configuration tab, log download and clear, and panel commands sent as one-off services.
 * IsConnectedUserMode asks the panel for its model and keeps the reply in first_response. Start
 * then hands that reply to the shared JOptionsConfigurationPart before building its outputs.
 * IsConnectedUserMode therefore has to run before Start for the part to see a reply.
 */
package Device.Panel.MorleyPlus;

import Com.JCom;

import Device.JOnLineDevice;
import Device.JProtocol;
import Device.Panel.Commands.JPanelEVService;
import Device.Panel.Commands.JPanelREService;
import Device.Panel.Commands.JPanelSIService;
import Device.Panel.JWarningClosePermissionTab;
import Device.Panel.MorleyPlus.Commands.JMorleyPlusSRService;
import Device.Panel.MorleyPlus.ConfigurationTab.JMorleyPlusConfigurationTab;
import Device.Panel.MorleyPlus.Log.JMorleyPlusLog;
import Device.Panel.MorleyPlus.OptionsTab.JMorleyPlusOptionsTab;

import Main.JDisconnectable;
import Main.ProgressBar.JProgressBar;

import java.util.ResourceBundle;

import javafx.animation.FadeTransition;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextArea;
import javafx.stage.Stage;
import javafx.stage.Window;

public class JOnLineMorleyPlus extends JOnLineDevice
{
    /**
     * Model reply from the last IsConnectedUserMode call; it is null before that call, or when
     * AskModel returns nothing.
     */
    protected String first_response;
    
    private final JOptionsConfigurationPart options_configuration_part;
    
    private final JMorleyPlusOptionsTab options_tab;
    private final JMorleyPlusConfigurationTab configuration_tab;
    
    public JOnLineMorleyPlus(JCom com, String password, TextArea text_area, FadeTransition ft, JDisconnectable disconnectable, Window window)
    {
        super(text_area, ft, password, disconnectable);

        this.protocol = new JProtocol(com, password);
        
        options_tab = new JMorleyPlusOptionsTab();
        configuration_tab = new JMorleyPlusConfigurationTab();
        
        // This device object is passed as both of the first two arguments, tying the part to the
        // live connection.
        options_configuration_part = new JOptionsConfigurationPart(this, this, window);
    }
    
    @Override
    public void Start(TabPane tab_pane, Stage stage, JProgressBar progress_bar) 
    {
        super.Start(tab_pane, stage, progress_bar);

        configuration_tab_panel = new JWarningClosePermissionTab(ResourceBundle.getBundle("Messages/Messages").getString("CONFIGURATION"));
        tab_pane.getTabs().add(configuration_tab_panel);
        
        // the model response read on connection is handed to the configuration part
        options_configuration_part.first_response = first_response;
        options_configuration_part.MakeOutputObject(stage);

        configuration_tab.Start(configuration_tab_panel, options_configuration_part, progress_bar, stage, IsPlus());
    }

    @Override
    public void Restart()
    {
        // Restart and Stop act only on the configuration tab; Restart calls its no-argument Start.
        configuration_tab.Start();
    }
    
    @Override
    public void RestartDateTime()
    {
    }
    
    @Override
    public void Stop()
    {
        configuration_tab.Stop();
    }
    
    @Override
    public boolean IsConnectedUserMode()
    {
        // Returns true only when a reply came back and contains the text PL1; a null reply counts
        // as not connected.
        first_response = AskModel();
        if ((first_response == null) || (!first_response.contains("PL1")))
            return false;
        else
            return true;
        
    }
    
    
    public void sounder_button_Action()
    {
        // Each button creates and starts a new service with a fresh string property, so no state
        // carries over between presses.
        new JPanelSIService(protocol, new SimpleStringProperty(), this).start();
    }
    
    public void evacuation_button_Action()
    {
        new JPanelEVService(protocol, new SimpleStringProperty(), this).start();
    }
    
    public void delay_button_Action()
    {
        new JPanelREService(protocol, new SimpleStringProperty(), this).start();
    }
    
    public void reset_button_Action()
    {
        new JMorleyPlusSRService(protocol, new SimpleStringProperty(), this).start();
    }
    
    
    @Override
    public void Download(BooleanProperty downloading, Stage stage)
    {
        // Download reuses a log object kept from an earlier download, whereas Clear below always
        // replaces it with a new one.
        if(log == null)
            log = new JMorleyPlusLog(stage);
        log.Download(protocol, this, downloading);
    }
    
    @Override
    public void Clear(BooleanProperty clearing, Stage stage)
    {
        log = new JMorleyPlusLog(stage);
        log.Clear(protocol, this, clearing);
    }
    
    @Override
    protected boolean IsPlus()
    {
        return true;
    }
}
