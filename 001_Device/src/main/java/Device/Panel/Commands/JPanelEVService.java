package Device.Panel.Commands;

import Device.JCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio EV de la interfase de panel de pesaje.
 */
public class JPanelEVService extends JCommandService {

    /**
     * Constructor del servicio EV de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     */
    public JPanelEVService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        // This command takes no parameters, so only the protocol, the response property and the
        // log interface are stored.
        super(protocol, response, loggable);
    } // constructor

    /**
     * Ejecuta el comando EV del panel de pesaje.
     * @return Instancia de la tarea EV del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // Each start builds a new task, since a JavaFX Task cannot be reused.
        return new JPanelEVTask(protocol, loggable);
    } // createTask    
    
} // EVService
