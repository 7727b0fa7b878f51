/*
 * Runs a DP command in the background and reports the outcome to a JOutputsUpdatable. createTask
 * wraps the stored protocol, logger and parameters in a JMorleyPlusDPTask. When that task
 * succeeds, OnSucceded reports either NextWritePointDescription or WriteFail for the index fixed
 * at construction.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;
import Device.Panel.FACP.JOutputsUpdatable;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusDPService extends JParametersCommandService {
    /**
     * The receiver and its index never change after construction, so each instance reports on one
     * item only.
     */
    private final JOutputsUpdatable outputs_updatable;
    private final int index;
    public JMorleyPlusDPService(JProtocol protocol, StringProperty response, JLoggable loggable, String parameters, JOutputsUpdatable outputs_updatable, int index) {
        super(protocol,response,loggable,parameters);
        this.outputs_updatable = outputs_updatable;
        this.index = index;
    }

    @Override
    protected Task<String> createTask() {
        return new JMorleyPlusDPTask(protocol,loggable,parameters);
    }

   @Override
   protected void OnSucceded(){
        super.OnSucceded();
        // Only a null response counts as a failed write. Any other value, even an empty one, moves
        // on to NextWritePointDescription.
        if (response.getValue()!=null) outputs_updatable.NextWritePointDescription(index); 
        else outputs_updatable.WriteFail(index);
   }  
}
