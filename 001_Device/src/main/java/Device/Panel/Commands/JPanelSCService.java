package Device.Panel.Commands;

import Device.JCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio de comando SC de la interfase de panel de pesaje.
 */
public class JPanelSCService extends JCommandService {

    /**
     * Constructor del servicio SC de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     */
    public JPanelSCService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        // This command takes no parameters, so the base class stores only the protocol, the
        // response property and the log interface.
        super(protocol, response, loggable);
    } // constructor

    /**
     * Ejecuta el comando SC del panel de pesaje.
     * @return Instancia de la tarea SC del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {           
        // Each start builds a new task, since a JavaFX Task cannot be restarted.
        return new JPanelSCTask(protocol, loggable);
    } // createTask
    
} // SCService
