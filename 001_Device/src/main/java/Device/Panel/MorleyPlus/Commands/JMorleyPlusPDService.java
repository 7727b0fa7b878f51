/*
 * Runs a PD command in the background and reports to a JOutputsUpdatable as a read. createTask
 * builds a JMorleyPlusPDTask, and OnSucceded decides between NextReadPointDescription and ReadFail
 * for the stored index.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;
import Device.Panel.FACP.JOutputsUpdatable;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusPDService extends JParametersCommandService{
    private final JOutputsUpdatable outputs_updatable;
    private final int index;
    
    public JMorleyPlusPDService(JProtocol protocol, StringProperty response, JLoggable loggable, String parameters, JOutputsUpdatable outputs_updatable, int index) {
        super(protocol, response, loggable, parameters);
        this.outputs_updatable = outputs_updatable;
        this.index = index;
    }

    @Override
    protected Task<String> createTask() {        
        return new JMorleyPlusPDTask(protocol,loggable,parameters);        
    }

    @Override
    protected void OnSucceded(){
        super.OnSucceded();
        // A reply counts as read only when it is non-null and at least seven characters long. A
        // six-character reply such as "ABCDEF" goes to ReadFail, just like null.
        if (response.getValue() != null && response.getValue().length()>=7)
        outputs_updatable.NextReadPointDescription(index);
        else outputs_updatable.ReadFail(index);
    } 
}
