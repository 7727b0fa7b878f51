package Device.Panel.Commands;

import Device.JCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio SF de la interfase de panel de pesaje.
 */
public class JPanelSFService extends JCommandService {

    /**
     * Constructor del servicio SF de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     */
    public JPanelSFService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        // This command takes no parameters, so the base class stores only the protocol, the
        // response property and the log interface.
        super(protocol, response, loggable);
    } // constructor

    /**
     * Ejecuta el comando SF del panel de pesaje.
     * @return Instancia de la tarea SF del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // Each start builds a new task, since a JavaFX Task cannot be reused.
        return new JPanelSFTask(protocol, loggable);
    } // createTask    
    
} // SFService
