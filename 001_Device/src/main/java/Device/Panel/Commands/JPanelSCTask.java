package Device.Panel.Commands;

import Device.JCommandTask;
import Device.JProtocol;

import Main.JLoggable;

/**
 * Tarea de comando SC del panel de pesaje.
 */
public class JPanelSCTask extends JCommandTask {

    /**
     * Constructor de la tarea de lectura SC del panel de pesaje.
     * @param protocol Objeto de acceso al panel de pesaje.
     * @param loggable Interfaz de registro de datos.
     */
    public JPanelSCTask(JProtocol protocol, JLoggable loggable) {
        // The base task keeps only the protocol and the log interface, because the SC frame
        // carries no data.
        super(protocol, loggable);
    } // constructor

    /**
     * Método Call
     * @return Respuesta a la trama enviada al panel de pesaje.
     */
    @Override
    protected String call() {                
        // Sends SC with an empty body; unlike most commands here, the reply is expected to be
        // tagged BR.
        return protocol.Send("SC", new String(), "BR", loggable, "");   
    } // call

} // JPanelSCTask
