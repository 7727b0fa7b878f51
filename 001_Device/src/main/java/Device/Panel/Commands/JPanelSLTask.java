package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando SL del panel de pesaje.
 */
public class JPanelSLTask  extends JCommandTask {

    /**
     * Constructor de la tarea de comando SL del panel de pesaje.
     * <br> Parametros del constructor:
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfase de registro de datos.
     */
    public JPanelSLTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface, because the SL frame
        // carries no data.
        super(protocol, loggable);
    } // constructor

    /**
     * Método Call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends SL with an empty body and expects a reply tagged EL.
        return protocol.Send("SL", new String(), "EL", loggable, "");   
    } // call

} // JPanelSLTask
