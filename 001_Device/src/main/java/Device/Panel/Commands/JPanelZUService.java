package Device.Panel.Commands;

import Device.JCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

/**
 * Servicio ZU de la interfase de panel de pesaje.
 */
public class JPanelZUService extends JCommandService {

    /**
     * Constructor del servicio ZU de la interfase de panel de pesaje.
     * @param protocol Interfase del panel de pesaje.
     * @param response Cadena de caracteres a actualizar con las respuestas del dispositivo.
     * @param loggable Interfase de registro de datos.
     */
    public JPanelZUService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        // This command takes no parameters, so the base class stores only the protocol, the
        // response property and the log interface.
        super(protocol, response, loggable);
    } // constructor

    /**
     * Ejecuta el comando ZU del panel de pesaje.
     * @return Instancia de la tarea ZU del panel de pesaje.
     */
    @Override
    protected Task<String> createTask() {                            
        // A new task is created on every start because a JavaFX Task runs only once.
        return new JPanelZUTask(protocol, loggable);
    } // createTask    
    
} // ZUService
