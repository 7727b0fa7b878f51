package Device.Panel.Commands;

import Device.JCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio TB de la interfase de panel de pesaje.
 */
public class JPanelTBService extends JCommandService {

    /**
     * Constructor del servicio TB de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     */
    public JPanelTBService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        // This command takes no parameters, so the base class stores only the protocol, the
        // response property and the log interface.
        super(protocol, response, loggable);
    } // constructor

    /**
     * Ejecuta el comando TB del panel de pesaje.
     * @return Instancia de la tarea TB del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // Each start builds a new task, since a JavaFX Task cannot be restarted.
        return new JPanelTBTask(protocol, loggable);
    } // createTask    
    
} // JPanelTBService
