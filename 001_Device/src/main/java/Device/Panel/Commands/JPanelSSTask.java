package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando SS del panel de pesaje.
 */
public class JPanelSSTask extends JCommandTask {

    /**
     * Constructor de la tarea de comando SS del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelSSTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface; the SS frame has no body.
        super(protocol, loggable);
    } // constructor

    /**
     * Ejecuta el comando SS del panel de pesaje.
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends SS with an empty body and expects a reply tagged RS.
        return protocol.Send("SS", new String(), "RS", loggable, "");   
    } // call
    
} // SSTask
