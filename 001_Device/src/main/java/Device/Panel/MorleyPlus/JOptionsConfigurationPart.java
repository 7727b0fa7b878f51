package Device.Panel.MorleyPlus;

import Device.JCommandService;
import Device.JOnLineDevice;
import Device.Panel.FACP.JOutputsUpdatable;
import Device.Panel.JBooleanOption;
import Device.Panel.JNumberOption;
import Device.Panel.JStringOption;
import Device.Panel.JZonesNumberOption;
import Device.Panel.MorleyPlus.Commands.JMorleyPlusDPService;
import Device.Panel.MorleyPlus.Commands.JMorleyPlusDZService;
import Device.Panel.MorleyPlus.Commands.JMorleyPlusPDService;
import Device.Panel.MorleyPlus.Commands.JMorleyPlusPMService;
import Device.Panel.MorleyPlus.Commands.JMorleyPlusSAService;
import Device.Panel.MorleyPlus.Commands.JMorleyPlusZDService;

import Main.JLoggable;
import Main.JMain;
import Main.ProgressBar.JProgressBarAction;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;
import java.util.Vector;

import javafx.beans.binding.StringBinding;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Alert;
import javafx.scene.image.Image;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.Window;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public final class JOptionsConfigurationPart extends Device.Panel.JOptionsConfigurationPart implements JOutputsUpdatable,ChangeListener<Object>{
    protected Window window;
    Stage m_stage;


    public static int Total_Device_Count_Loop1 =0;
    public static int Total_Sensor_Count_Loop1 =0;
    public static int Total_Output_Count_loop1 =0;
    public static int Total_Device_Count_Loop2 =0;
    public static int Total_Sensor_Count_Loop2 =0;
    public static int Total_Output_Count_loop2 =0;

    private static final int MAX_NUM_ZONES = 16;
    private static final String FILE_EXTENSION = "*.vsc";
    private static final String FILE_NAME = "default.vsc";
    private static final String FILE_PATH = JMain.GetAppFolderName() + File.separator + FILE_NAME;

    private static final int TOTAL_DEVICE_OFFSET_LOOP1          = 2;
    private static final int TOTAL_DEVICE_SIZE_LOOP1            = 4;
    private static final int TOTAL_SENSOR_DEVICE_OFFSET_LOOP1   = 6;
    private static final int TOTAL_SENSOR_DEVICE_SIZE_LOOP1     = 2;
    private static final int TOTAL_OUTPUT_DEVICE_OFFSET_LOOP1   = 8;
    private static final int TOTAL_OUTPUT_DEVICE_SIZE_LOOP1     = 2;
    private static final int TOTAL_DEVICE_OFFSET_LOOP2          = 10;
    private static final int TOTAL_DEVICE_SIZE_LOOP2            = 2;
    private static final int TOTAL_SENSOR_DEVICE_OFFSET_LOOP2   = 12;
    private static final int TOTAL_SENSOR_DEVICE_SIZE_LOOP2     = 2;
    private static final int TOTAL_OUTPUT_DEVICE_OFFSET_LOOP2   = 14;
    private static final int TOTAL_OUTPUT_DEVICE_SIZE_LOOP2     = 2;

    private static final char ASCII_STRING_END = '\u0003';

    private static final int ZONES_OFFSET                   = 0;
    private static final int ZONES_SIZE                     = 1;
    private static final int MAIN_SUPPLY_FAULT_OFFSET       = 2;
    private static final int BATTERY_FAULT_OFFSET           = 3;
    private static final int RELES_OFFSET                   = 4;
    private static final int COMMUNICATIONS_FAULT_OFFSET    = 5;
    private static final int ENCLAVADAS_FAULT_OFFSET        = 6;
    private static final int MODEL_OFFSET                   = 16;

    private static int OUTPUT_RELAY = 0;
    private static int TOTAL_DEVICE = 0;

    private final JZonesNumberOption zones;

    private JProgressBarAction read_progress_bar_action;
    private JProgressBarAction write_progress_bar_action;

    private JCommandService command_services[];

    public static final int NUM_MATRIX = 16;
    
    public JZonesNumberOption getZones(){
        return zones;
    }

   
    public int getTotalDeviceLoop1Val(){
        int val;
        try {
            val = Integer.valueOf(first_response.substring(TOTAL_DEVICE_OFFSET_LOOP1 , TOTAL_DEVICE_OFFSET_LOOP1 + TOTAL_DEVICE_SIZE_LOOP1), 16);

        }
        catch (java.lang.StringIndexOutOfBoundsException e){
            val = 0;
        }
        return val;
    }
    public int getTotalDeviceLoop2Val(){
        int val;
        try {
            val = Integer.valueOf(first_response.substring(TOTAL_DEVICE_OFFSET_LOOP2 , TOTAL_DEVICE_OFFSET_LOOP2 + TOTAL_DEVICE_SIZE_LOOP2), 16);

        }
        catch (java.lang.StringIndexOutOfBoundsException e){
            val = 0;
        }
        return val;
    }

    public int getTotalSensorLoop1Val(){
        int val;
        try {
            val = Integer.valueOf(first_response.substring(TOTAL_SENSOR_DEVICE_OFFSET_LOOP1 , TOTAL_SENSOR_DEVICE_OFFSET_LOOP1 + TOTAL_SENSOR_DEVICE_SIZE_LOOP1), 16);

        }
        catch (java.lang.StringIndexOutOfBoundsException e){
            val = 0;
        }
        return val;
    }

    public int getTotalSensorLoop2Val(){
        int val;
        try {
            val = Integer.valueOf(first_response.substring(TOTAL_SENSOR_DEVICE_OFFSET_LOOP2 , TOTAL_SENSOR_DEVICE_OFFSET_LOOP2 + TOTAL_SENSOR_DEVICE_SIZE_LOOP2), 16);

        }
        catch (java.lang.StringIndexOutOfBoundsException e){
            val = 0;
        }
        return val;
    }

    public int getTotalOutputLoop1Val(){
        int val;
        try {
            val = Integer.valueOf(first_response.substring(TOTAL_OUTPUT_DEVICE_OFFSET_LOOP1 , TOTAL_OUTPUT_DEVICE_OFFSET_LOOP1 + TOTAL_OUTPUT_DEVICE_SIZE_LOOP1), 16);

        }
        catch (java.lang.StringIndexOutOfBoundsException e){
            val = 0;
        }
        return val;
    }

    public int getTotalOutputLoop2Val(){
        int val;
        try {
            val = Integer.valueOf(first_response.substring(TOTAL_OUTPUT_DEVICE_OFFSET_LOOP2 , TOTAL_OUTPUT_DEVICE_OFFSET_LOOP2 + TOTAL_OUTPUT_DEVICE_SIZE_LOOP2), 16);

        }
        catch (java.lang.StringIndexOutOfBoundsException e){
            val = 0;
        }
        return val;
    }

    public JConfigurationPartMatrix getMatrix(int index){
        return matrixs[index];
    }

    public JConfigurationPartSounder1 getSounder_1(){
        return sounder_1;
    }
    
    public JConfigurationPartSounder2 getSounder_2(){
        return sounder_2;
    }

    public int getMatrixLength(){
        return relays.length;
    }
    
    public int getDeviceDescriptorLength(){
        return device_descriptor.length;
    }
    
    public JConfigurationPartDeviceDescrptorConcrete getDeviceDescriptor(int index){
        return device_descriptor[index];
    }
    
    public JConfigurationDeviceDescriptorPartMatrix getDeviceDescriptorMatrix(int index){
        return device_matrix[index];
    }
     
    public JConfigurationPartRelay getRelay(int index){
        return relays[index];
    }

    public JBooleanOption getTwoZonesDelayOff(){
        return two_zones_delay_off;
    }
    public JBooleanOption getDiodeSupervision(){
        return diode_supervision;
    }
    public JNumberOption getEarthFaultLevel(){
        return earth_fault_level;
    }
    public JBooleanOption getDisabledOff(){
        return disabled_off;
    }
    public JBooleanOption getSounderReactivation(){
        return sounder_reactivation;
    }
    public JNumberOption getBatteryResistance(){
        return battery_resistance;
    }
    public JNumberOption getPrimaryDelay(){
        return primary_delay;
    }
    public JNumberOption getSecondaryDelay(){
        return secondary_delay;
    }
    public JNumberOption getDigitalInput(){
        return digital_input;
    }

    public JNumberOption getDigitalInputLevel(){
        return digital_input_level;
    }
     
    public JNumberOption getZoneType(int index){
        return zones_types[index];
    }
    
    public JStringOption getZoneString(int index){
        return zones_description[index];
    }
    
    public JBooleanOption getZoneCCAlarm(int index){
        return zones_cc_alarm[index];
    }

    private static final int DIGITAL_INPUT_OFFSET           = 0;
    private static final int DIGITAL_INPUT_SIZE             = 1;
    private static final int PRIMARY_DELAY_OFFSET           = 1;
    private static final int PRIMARY_DELAY_SIZE             = 1;
    private static final int SECONDARY_DELAY_OFFSET         = 2;
    private static final int SECONDARY_DELAY_SIZE           = 1;
    private static final int DIGITAL_INPUT_LEVEL_OFFSET     = 3;
    private static final int DIGITAL_INPUT_LEVEL_SIZE       = 1;
    private static final int ZONE_DESCRIPTION_OFFSET        = 1;
    private static final int ZONE_DESCRIPTION_SIZE          = 20;
    private static final int ZONE_1_TYPE_OFFSET             = 4;
    private static final int ZONE_TYPE_SIZE                 = 1;
    private static final int ZONE_1_CC_ALARM_OFFSET         = 5;
    private static final int ZONE_CC_ALARM_SIZE             = 1;
    private static final int DISABLED_OFF_OFFSET            = 36;
    private static final int DISABLED_OFF_SIZE              = 1;
    private static final int TWO_ZONES_DELAY_OFF_OFFSET     = 37;
    private static final int TWO_ZONES_DELAY_OFF_SIZE       = 1;
    private static final int DIODE_SUPERVISION_OFFSET       = 38;
    private static final int DIODE_SUPERVISION_SIZE         = 1;
    private static final int EARTH_FAULT_LEVEL_OFFSET       = 39;
    private static final int EARTH_FAULT_LEVEL_SIZE         = 1;
    
    private JMorleyPlusSAService read_sa_service;
    private JMorleyPlusPDService read_pd_service;
    private JMorleyPlusZDService read_zd_service;
    
    private JMorleyPlusPMService write_pm_service;
    private JMorleyPlusDZService write_dz_service;
    private JMorleyPlusDPService write_dp_service;

    private JConfigurationPartMatrix matrixs[];
    private JConfigurationDeviceDescriptorPartMatrix device_matrix[];
    public String first_response;

    private final JConfigurationPartSounder1 sounder_1;
    private final JConfigurationPartSounder2 sounder_2;
    private JConfigurationPartRelay relays[];
    private JConfigurationPartDeviceDescrptorConcrete device_descriptor[];

    private final JBooleanOption two_zones_delay_off;
    private final JBooleanOption diode_supervision;
    private final JNumberOption earth_fault_level;
    private final JBooleanOption disabled_off;
    private final JBooleanOption sounder_reactivation;
    private final JNumberOption battery_resistance;
    private final JNumberOption primary_delay;
    private final JNumberOption secondary_delay;
    private final JNumberOption digital_input;
    private final JNumberOption digital_input_level;
    private final JNumberOption zones_types[];
    private final JStringOption zones_description[];
    private final JBooleanOption zones_cc_alarm[];
        
    @Override
    public void ReadFail(int index) {
        read_progress_bar_action.Stop();
        ReadFailPopup();
    }
    public void ReadFailPopup() {
        Alert alert = new Alert(Alert.AlertType.WARNING);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("READ FAILED"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("READ FAILED"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("TRY AGIAN"));
        alert.showAndWait();
    }
    
    @Override
    public void WriteFail(int index) {
        write_progress_bar_action.Stop();
        
        Alert alert = new Alert(Alert.AlertType.WARNING);
        alert.initOwner(window);
        
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("WRITE FAIL"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("WRITE FAIL"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("TRY AGIAN"));
        alert.showAndWait();
    }
    
    public void ReadSuccess() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        alert.initOwner(null);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("READ SUCCESS"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("READ COMPLETED"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("EMPTY"));
        alert.showAndWait();
    }
    
    public void LoadConfigSuccess() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("CONFIG LOAD"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("CONFIG LOAD SUCCESS"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("EMPTY"));
        alert.showAndWait();
    }
    
    public void SaveConfigSuccess() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("CONFIG SAVE"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("CONFIG SAVE SUCCESS"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("EMPTY"));
        alert.showAndWait();
    }
    
    public void SaveConfigFailed() {
        Alert alert = new Alert(Alert.AlertType.WARNING);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("CONFIG SAVE"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("CONFIG SAVE FAIL"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("EMPTY"));
        alert.showAndWait();
    }
    
    public void LoadConfigFailed(int reason) {
        Alert alert = new Alert(Alert.AlertType.WARNING);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("CONFIG LOAD"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("CONFIG LOAD FAIL"));
        if (reason == 1)
            alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("DEVICE COUNT MISMATCH"));
        else if (reason == 3) 
            alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("POINT COUNT MISMATCH"));
        else if (reason == 5) 
            alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("OUTPUT COUNT MISMATCH"));
        else
            alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("EMPTY"));
        alert.showAndWait();
    }
    
    
    public void WriteFailed() {
        Alert alert = new Alert(Alert.AlertType.WARNING);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("WRITE FAIL"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("WRITE FAIL"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("EMPTY"));
        alert.showAndWait();
    }
    
     public void WriteSuccess() {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }
        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("WRITE SUCCESS"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("WRITE COMPLETED"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("EMPTY"));
        alert.showAndWait();
    }
    
    @Override
    public void ReadConfiguration(JProgressBarAction progress_bar_action) {
        DisableChangeListener();
        read_progress_bar_action = progress_bar_action;
        ResetOutputs();
        
        read_zd_service = new JMorleyPlusZDService(device.getProtocol(), zd_response[0], loggable, "0",this,0);
        Read(zd_parameters[0].getValue(), zd_response[0], read_zd_service);
    }

    @Override
    public void NextReadZoneDescription(int index) {
        index++;
        if (index >= 8)
        {
            read_sa_service = new JMorleyPlusSAService(device.getProtocol(), matrixs[0].getMa_response(), loggable, matrixs[0].GetIndexParameter(),this,0);
            Read("", matrixs[0].getMa_response(), read_sa_service);
        }
        else
        {
            String intAsString = String.format("%d", index);
            read_zd_service = new JMorleyPlusZDService(device.getProtocol(), zd_response[index], loggable, intAsString,this,index);
            Read(zd_parameters[index].get(), zd_response[index], read_zd_service);
        }
    }
    
    @Override
    public void NextReadPointDescription(int index) {
        index++;
        if (index >= device_matrix.length)
        {
            EnableChangeListener();
            UpdateOutputs();
            read_progress_bar_action.Stop();
            ReadSuccess();
        }
        else
        {
            String intAsString = String.format("%d", index);
            read_pd_service = new JMorleyPlusPDService(device.getProtocol(), device_matrix[index].getPd_response(), loggable, device_matrix[index].GetIndexParameter(),this,index);
            Read("", device_matrix[index].getPd_response(), read_pd_service);
        }
    }
    
    @Override
    public void NextWritePointDescription(int index) {
        index++;
        if (index >= device_matrix.length)
        {
            // done all the points
            EnableChangeListener();
            write_progress_bar_action.Stop();
            WriteSuccess();
        }
        else
        {
            write_dp_service = new JMorleyPlusDPService(device.getProtocol(), new SimpleStringProperty(), loggable, device_matrix[index].getDp_parameters().getValue(),this,index);
            write_dp_service.start();
        }
    }
    
    @Override
    public void NextWriteZoneDescription(int index) {
        index++;
        if (index >= 8)
        {
            // done all the zones going on to the PM commands
            write_pm_service = new JMorleyPlusPMService(device.getProtocol(),new SimpleStringProperty(), loggable, matrixs[0].getPm_parameters().getValue(),this,0);
            write_pm_service.start();
        }
        else
        {
            // more zones to do
            write_dz_service = new JMorleyPlusDZService(device.getProtocol(),new SimpleStringProperty(), loggable, zd_parameters[index].getValue(),this,index);
            write_dz_service.start();
        }
    }
    
    @Override
    public void NextRead(int index) {
        index++;
        if (index >= matrixs.length - 2)
        {
            if (device_matrix.length > 0)
            {
                read_pd_service = new JMorleyPlusPDService(device.getProtocol(), device_matrix[0].getPd_response(), loggable, device_matrix[0].GetIndexParameter(),this,0);
                Read("", device_matrix[0].getPd_response(), read_pd_service);
            }
            else
            {
                UpdateOutputs();
                read_progress_bar_action.Stop();
                ReadSuccess();
            }
        }
        else
        {
            read_sa_service = new JMorleyPlusSAService(device.getProtocol(), matrixs[index].getMa_response(), loggable, matrixs[index].GetIndexParameter(),this,index);
            Read("", matrixs[index].getMa_response(), read_sa_service);
        }
    }
    
    @Override
    public void NextWrite(int index) {
        index++;
        if (index >= matrixs.length - 2)
        {
            if (device_matrix.length > 0)
            {
                write_dp_service = new JMorleyPlusDPService(device.getProtocol(), new SimpleStringProperty(), loggable, device_matrix[0].getDp_parameters().getValue(),this,0);
                write_dp_service.start();
            }
            else
            {
                // done all the points
                EnableChangeListener();
                write_progress_bar_action.Stop();
                WriteSuccess();
            }
        }
        else
        {
            write_pm_service = new JMorleyPlusPMService(device.getProtocol(),new SimpleStringProperty(), loggable, matrixs[index].getPm_parameters().getValue(),this,index);
            write_pm_service.start();
        }
    }
    
    @Override
    public void WriteConfiguration(JProgressBarAction progress_bar_action, Window window) {
        write_progress_bar_action = progress_bar_action;
        DisableChangeListener();
        if(UpdateMatrixs())
        {
            command_services = new JCommandService[3];
            write_dz_service = new JMorleyPlusDZService(device.getProtocol(),new SimpleStringProperty(), loggable, zd_parameters[0].getValue(),this,0);
            write_dz_service.start();
        }
        else
        {
            CheckingAlert(window);
            write_progress_bar_action.Stop();
        }
    }
    public void CheckingAlert(Window window) {
        Alert alert = new Alert(Alert.AlertType.WARNING);
        Image icon = m_stage.getIcons().isEmpty() ? null : m_stage.getIcons().get(0);
        if (icon != null) {
            Stage alertStage = (Stage) alert.getDialogPane().getScene().getWindow();
            alertStage.getIcons().add(icon);
        }

        alert.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("WRITE"));
        alert.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("TOO COMPLEX CONFIGURATION"));
        alert.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("REDUCE NUMBER OF NEEDED MATRIXES"));
        alert.showAndWait();
    }
    
    private final StringProperty ep_response        = new SimpleStringProperty();
    private final StringBinding pr_parameters;
    private final StringProperty rs_response        = new SimpleStringProperty();
    private final StringBinding[] zd_parameters;
    private final StringProperty[] zd_response;
    private final StringBinding ds_parameters;    
    private final StringProperty br_response        = new SimpleStringProperty();
    private final StringBinding db_parameters;

    @Override
    public void changed(ObservableValue<? extends Object> ov, Object t, Object t1) {
    }
    
   
    public JOptionsConfigurationPart(
            JOnLineDevice device,
            JLoggable loggable,Window window
          ){
      super(device, loggable);
      this.window = window;
        
        zones = new JZonesNumberOption(
             mo_response,
             ZONES_OFFSET,
             ZONES_SIZE
             ); 
        
        
        zd_response = new SimpleStringProperty[8];
        zd_parameters = new StringBinding[8];
        for (int index = 0; index < 8; ++index)
            zd_response[index] = new SimpleStringProperty();
        
        battery_fault = new JBooleanOption(
            mo_response, 
            BATTERY_FAULT_OFFSET,
            FAULT_SIZE
        );
        
        main_supply_fault = new JBooleanOption(
            mo_response, 
            MAIN_SUPPLY_FAULT_OFFSET,
            FAULT_SIZE
        );
        communications_fault = new JBooleanOption(
            mo_response, 
            COMMUNICATIONS_FAULT_OFFSET,
            FAULT_SIZE
        );
        enclavadas_fault = new JBooleanOption(
            mo_response, 
            ENCLAVADAS_FAULT_OFFSET,
            FAULT_SIZE
        );
        reles = new JNumberOption(
            mo_response, 
            RELES_OFFSET,
            RELES_SIZE
        );
       
        model = new JStringOption(
            mo_response, 
            MODEL_OFFSET,
            MODEL_SIZE
        );
        
        dm_parameters = new StringBinding(){{bind(model, battery_fault,main_supply_fault,communications_fault,enclavadas_fault,zones,reles);}

            protected String computeValue() {
            return        zones.GetParameter() +"1"+main_supply_fault.GetParameter()+battery_fault.GetParameter()+reles.GetParameter()+communications_fault.GetParameter()+enclavadas_fault.GetParameter()+ model.getValue(); 
            }};
        
        
        zones_cc_alarm  = new JBooleanOption[MAX_NUM_ZONES];
        for (int index = 0; index < zones_cc_alarm.length; ++index)
           zones_cc_alarm[index] = new JBooleanOption(
                   ep_response, 
                   ZONE_1_CC_ALARM_OFFSET+index*(ZONE_TYPE_SIZE+ZONE_CC_ALARM_SIZE),
                   ZONE_CC_ALARM_SIZE
           );
        
        zones_types                 = new JNumberOption[MAX_NUM_ZONES];
        for (int index = 0; index < zones_types.length; ++index)
           zones_types[index] = new JNumberOption(
                   ep_response, 
                   ZONE_1_TYPE_OFFSET+index*(ZONE_TYPE_SIZE+ZONE_CC_ALARM_SIZE),
                   ZONE_TYPE_SIZE
           );
        
        zones_description       = new JStringOption[MAX_NUM_ZONES];
        zones_description[0]    = new JStringOption(zd_response[0], ZONE_DESCRIPTION_OFFSET, ZONE_DESCRIPTION_SIZE);
        zones_description[1]    = new JStringOption(zd_response[0], ZONE_DESCRIPTION_OFFSET+ZONE_DESCRIPTION_SIZE,ZONE_DESCRIPTION_SIZE+1);
        zones_description[2]    = new JStringOption(zd_response[1], ZONE_DESCRIPTION_OFFSET, ZONE_DESCRIPTION_SIZE);
        zones_description[3]    = new JStringOption(zd_response[1], ZONE_DESCRIPTION_OFFSET+ZONE_DESCRIPTION_SIZE,ZONE_DESCRIPTION_SIZE+1);
        zones_description[4]    = new JStringOption(zd_response[2], ZONE_DESCRIPTION_OFFSET, ZONE_DESCRIPTION_SIZE);
        zones_description[5]    = new JStringOption(zd_response[2], ZONE_DESCRIPTION_OFFSET+ZONE_DESCRIPTION_SIZE,ZONE_DESCRIPTION_SIZE+1);
        zones_description[6]    = new JStringOption(zd_response[3], ZONE_DESCRIPTION_OFFSET, ZONE_DESCRIPTION_SIZE);
        zones_description[7]    = new JStringOption(zd_response[3], ZONE_DESCRIPTION_OFFSET+ZONE_DESCRIPTION_SIZE,ZONE_DESCRIPTION_SIZE+1);
        zones_description[8]    = new JStringOption(zd_response[4], ZONE_DESCRIPTION_OFFSET, ZONE_DESCRIPTION_SIZE);
        zones_description[9]    = new JStringOption(zd_response[4], ZONE_DESCRIPTION_OFFSET+ZONE_DESCRIPTION_SIZE,ZONE_DESCRIPTION_SIZE+1);
        zones_description[10]   = new JStringOption(zd_response[5], ZONE_DESCRIPTION_OFFSET, ZONE_DESCRIPTION_SIZE);
        zones_description[11]   = new JStringOption(zd_response[5], ZONE_DESCRIPTION_OFFSET+ZONE_DESCRIPTION_SIZE,ZONE_DESCRIPTION_SIZE+1);
        zones_description[12]   = new JStringOption(zd_response[6], ZONE_DESCRIPTION_OFFSET, ZONE_DESCRIPTION_SIZE);
        zones_description[13]   = new JStringOption(zd_response[6], ZONE_DESCRIPTION_OFFSET+ZONE_DESCRIPTION_SIZE,ZONE_DESCRIPTION_SIZE+1);
        zones_description[14]   = new JStringOption(zd_response[7], ZONE_DESCRIPTION_OFFSET, ZONE_DESCRIPTION_SIZE);
        zones_description[15]   = new JStringOption(zd_response[7], ZONE_DESCRIPTION_OFFSET+ZONE_DESCRIPTION_SIZE,ZONE_DESCRIPTION_SIZE+1);
        
        disabled_off                = new JBooleanOption(
                                               ep_response,
                                               DISABLED_OFF_OFFSET,
                                               DISABLED_OFF_SIZE
                                        );
        
        two_zones_delay_off         = new JBooleanOption(
                                               ep_response,
                                               TWO_ZONES_DELAY_OFF_OFFSET,
                                               TWO_ZONES_DELAY_OFF_SIZE
                                        );
         
        diode_supervision           = new JBooleanOption(
                                               ep_response,
                                               DIODE_SUPERVISION_OFFSET,
                                               DIODE_SUPERVISION_SIZE
                                        );
        
        earth_fault_level           = new JNumberOption(
                                               ep_response,
                                               EARTH_FAULT_LEVEL_OFFSET,
                                               EARTH_FAULT_LEVEL_SIZE
                                        );
        
        sounder_reactivation        = new JBooleanOption(
                                                rs_response, 
                                                0,
                                                1
                                        );
        
        battery_resistance          = new JNumberOption(
                                            br_response, 
                                            0,
                                            1
                                        );
        
        primary_delay   = new JNumberOption(ep_response,PRIMARY_DELAY_OFFSET,PRIMARY_DELAY_SIZE);
        secondary_delay = new JNumberOption(ep_response,SECONDARY_DELAY_OFFSET,SECONDARY_DELAY_SIZE);
        digital_input   = new JNumberOption(ep_response, DIGITAL_INPUT_OFFSET,DIGITAL_INPUT_SIZE);
        digital_input_level = new JNumberOption(ep_response, DIGITAL_INPUT_LEVEL_OFFSET,DIGITAL_INPUT_LEVEL_SIZE);
        
        pr_parameters = new StringBinding(){
            {
                bind
                (
                    primary_delay,
                    secondary_delay,
                    digital_input,
                    digital_input_level,
                    zones_types[0],
                    zones_cc_alarm[0],
                    zones_types[1],
                    zones_cc_alarm[1],
                    zones_types[2],
                    zones_cc_alarm[2],
                    zones_types[3],
                    zones_cc_alarm[3],
                    zones_types[4],
                    zones_cc_alarm[4],
                    zones_types[5],
                    zones_cc_alarm[5],
                    zones_types[6],
                    zones_cc_alarm[6],
                    zones_types[7],
                    zones_cc_alarm[7],
                    zones_types[8],
                    zones_cc_alarm[8],
                    zones_types[9],
                    zones_cc_alarm[9],
                    zones_types[10],
                    zones_cc_alarm[10],
                    zones_types[11],
                    zones_cc_alarm[11],
                    zones_types[12],
                    zones_cc_alarm[12],
                    zones_types[13],
                    zones_cc_alarm[13],
                    zones_types[14],
                    zones_cc_alarm[14],
                    zones_types[15],
                    zones_cc_alarm[15],
                    two_zones_delay_off,
                    diode_supervision,
                    earth_fault_level
                    
                );
            }

            protected String computeValue() {
                return  digital_input.GetParameter() +
                        primary_delay.GetParameter() + secondary_delay.GetParameter()+digital_input_level.GetParameter()+
                        zones_types[0].GetParameter()+zones_cc_alarm[0].GetParameter()+
                        zones_types[1].GetParameter()+zones_cc_alarm[1].GetParameter()+
                        zones_types[2].GetParameter()+zones_cc_alarm[2].GetParameter()+
                        zones_types[3].GetParameter()+zones_cc_alarm[3].GetParameter()+
                        zones_types[4].GetParameter()+zones_cc_alarm[4].GetParameter()+
                        zones_types[5].GetParameter()+zones_cc_alarm[5].GetParameter()+
                        zones_types[6].GetParameter()+zones_cc_alarm[6].GetParameter()+
                        zones_types[7].GetParameter()+zones_cc_alarm[7].GetParameter()+
                        zones_types[8].GetParameter()+zones_cc_alarm[8].GetParameter()+
                        zones_types[9].GetParameter()+zones_cc_alarm[9].GetParameter()+
                        zones_types[10].GetParameter()+zones_cc_alarm[10].GetParameter()+
                        zones_types[11].GetParameter()+zones_cc_alarm[11].GetParameter()+
                        zones_types[12].GetParameter()+zones_cc_alarm[12].GetParameter()+
                        zones_types[13].GetParameter()+zones_cc_alarm[13].GetParameter()+
                        zones_types[14].GetParameter()+zones_cc_alarm[14].GetParameter()+
                        zones_types[15].GetParameter()+zones_cc_alarm[15].GetParameter()+
                        disabled_off.GetParameter() + 
                        two_zones_delay_off.GetParameter() +
                        diode_supervision.GetParameter() +
                        earth_fault_level.GetParameter();
            }            

        };
        
        zd_parameters[0] = new StringBinding()
        {
            {
                bind(
                    zones_description[0],
                    zones_description[1]
                );
               
            }

            protected String computeValue() {
                String rtn = "0";
                  
                String z0,z1;
                
                 z0 = zones_description[0].get();
                 z1 = zones_description[1].get();
                // each description is cut at its first end marker
                if(z0!=null){
                    int index = z0.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z0=z0.substring(0,index);
                    z0 = z0.replace("[", "\u0005");
                    z0 = z0.replace("]", "\u0006");
                }else{
                    z0 = "";
                }
                if(z1!=null){
                    int index = z1.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z1=z1.substring(0,index);
                    z1 = z1.replace("[", "\u0005");
                    z1 = z1.replace("]", "\u0006");
                }else{
                    z1 = "";
                }
                
                 rtn +=  z0+ASCII_STRING_END+z1+ASCII_STRING_END;
                return rtn; 
                }            

        };
        
        zd_parameters[1] = new StringBinding()
        {
            {
                bind(
                    zones_description[2],
                    zones_description[3]
                    
                );
                
            }

            protected String computeValue() {
                String rtn = "1";
                
                String z0,z1;
                z0 = zones_description[2].get();
                z1 = zones_description[3].get();
                // each description is cut at its first end marker
                if(z0!=null){
                    int index = z0.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z0=z0.substring(0,index);
                    z0 = z0.replace("[", "\u0005");
                    z0 = z0.replace("]", "\u0006");
                    rtn +=  z0;
                }else{
                    z0 = "";
                }
                rtn += ASCII_STRING_END;
                if(z1!=null){
                    int index = z1.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z1=z1.substring(0,index);
                    z1 = z1.replace("[", "\u0005");
                    z1 = z1.replace("]", "\u0006");
                    rtn +=  z1;
                }else{
                    z1 = "";
                }
                rtn += ASCII_STRING_END;
                return rtn; 
            }            
        };
        
        zd_parameters[2] = new StringBinding()
        {
            {
                bind(
                    zones_description[4],
                    zones_description[5]
                    
                );
            }
            protected String computeValue() {
                String rtn = "2";
             
                 String z0,z1;
                
                 z0 = zones_description[4].get();
                 z1 = zones_description[5].get();
                 if(z0!=null){
                    int index = z0.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z0=z0.substring(0,index);
                    z0 = z0.replace("[", "\u0005");
                    z0 = z0.replace("]", "\u0006");
                    rtn +=  z0;
                }else{
                    z0 = "";
                }
                rtn += ASCII_STRING_END;
                if(z1!=null){
                    int index = z1.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z1=z1.substring(0,index);
                    z1 = z1.replace("[", "\u0005");
                    z1 = z1.replace("]", "\u0006");
                    rtn +=  z1;
                }else{
                    z1 = "";
                }
                rtn += ASCII_STRING_END;
                
                return rtn; 
                }            

        };
        
        zd_parameters[3] = new StringBinding()
        {
            {
                bind(
                    zones_description[6],
                    zones_description[7]
                );
            }

            protected String computeValue() {
                String rtn = "3";
                 String z0,z1;
                z0 = zones_description[6].get();
                z1 = zones_description[7].get();

                if(z0!=null){
                    int index = z0.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z0=z0.substring(0,index);
                    z0 = z0.replace("[", "\u0005");
                    z0 = z0.replace("]", "\u0006");
                    rtn +=  z0;
                }else{
                    z0 = "";
                }
                rtn += ASCII_STRING_END;
                if(z1!=null){
                    int index = z1.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z1=z1.substring(0,index);
                    z1 = z1.replace("[", "\u0005");
                    z1 = z1.replace("]", "\u0006");
                    rtn +=  z1;
                }else{
                    z1 = "";
                }
                rtn += ASCII_STRING_END; 
                return rtn; 
                }            

        };
        
        zd_parameters[4] = new StringBinding()
        {
            {
                bind(
                    zones_description[8],
                    zones_description[9]
                );
            }

            protected String computeValue() {
                String rtn = "4";
                String z0,z1;
                z0 = zones_description[8].get();
                z1 = zones_description[9].get();
                 if(z0!=null){
                    int index = z0.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z0=z0.substring(0,index);
                    z0 = z0.replace("[", "\u0005");
                    z0 = z0.replace("]", "\u0006");
                    rtn +=  z0;
                }else{
                    z0 = "";
                }
                rtn += ASCII_STRING_END;
                if(z1!=null){
                    int index = z1.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z1=z1.substring(0,index);
                    z1 = z1.replace("[", "\u0005");
                    z1 = z1.replace("]", "\u0006");
                    rtn +=  z1;
                }else{
                    z1 = "";
                }
                rtn += ASCII_STRING_END; 
                return rtn; 
                }            

        };
        
        zd_parameters[5] = new StringBinding()
        {
            {
                bind(
                    zones_description[10],
                    zones_description[11]
                );
            }

            protected String computeValue() {
                String rtn = "5";
                String z0,z1;
                z0 = zones_description[10].get();
                z1 = zones_description[11].get();
                 if(z0!=null){
                    int index = z0.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z0=z0.substring(0,index);
                    z0 = z0.replace("[", "\u0005");
                    z0 = z0.replace("]", "\u0006");
                    rtn +=  z0;
                }else{
                    z0 = "";
                }
                rtn += ASCII_STRING_END;
                if(z1!=null){
                    int index = z1.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z1=z1.substring(0,index);
                    z1 = z1.replace("[", "\u0005");
                    z1 = z1.replace("]", "\u0006");
                    rtn +=  z1;
                }else{
                    z1 = "";
                }
                rtn += ASCII_STRING_END; 
                return rtn; 
                }            

        };

        zd_parameters[6] = new StringBinding()
        {
            {
                bind(
                    zones_description[12],
                    zones_description[13]
                );
            }

            protected String computeValue() {
                String rtn = "6";
                String z0,z1;
                z0 = zones_description[12].get();
                z1 = zones_description[13].get();
                 if(z0!=null){
                    int index = z0.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z0=z0.substring(0,index);
                    z0 = z0.replace("[", "\u0005");
                    z0 = z0.replace("]", "\u0006");
                    rtn +=  z0;
                }else{
                    z0 = "";
                }
                rtn += ASCII_STRING_END;
                if(z1!=null){
                    int index = z1.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z1=z1.substring(0,index);
                    z1 = z1.replace("[", "\u0005");
                    z1 = z1.replace("]", "\u0006");
                    rtn +=  z1;
                }else{
                    z1 = "";
                }
                rtn += ASCII_STRING_END; 
                return rtn; 
                }            

        };
        
        zd_parameters[7] = new StringBinding()
        {
            {
                bind(
                    zones_description[14],
                    zones_description[15]
                );
            }

            protected String computeValue() {
                String rtn = "7";
                String z0,z1;
                z0 = zones_description[14].get();
                z1 = zones_description[15].get();
                 if(z0!=null){
                    int index = z0.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z0=z0.substring(0,index);
                    z0 = z0.replace("[", "\u0005");
                    z0 = z0.replace("]", "\u0006");
                    rtn +=  z0;
                }else{
                    z0 = "";
                }
                rtn += ASCII_STRING_END;
                if(z1!=null){
                    int index = z1.indexOf(ASCII_STRING_END);
                    if(index!=-1)
                        z1=z1.substring(0,index);
                    z1 = z1.replace("[", "\u0005");
                    z1 = z1.replace("]", "\u0006");
                    rtn +=  z1;
                }else{
                    z1 = "";
                }
                rtn += ASCII_STRING_END; 
                return rtn; 
                }            

        };
        
        ds_parameters = new StringBinding()
        {
            {
                bind
                (
                    sounder_reactivation
                );
            }

            protected String computeValue() {
                return sounder_reactivation.GetParameter();
            }            

        };
        
        db_parameters = new StringBinding()
        {
            {
                bind
                (
                    battery_resistance
                    
                );
            }

            protected String computeValue() {
                return battery_resistance.GetParameter();
            }            

        };
        
        sounder_1 = new JConfigurationPartSounder1();
        sounder_2 = new JConfigurationPartSounder2();
      }  

    public void MakeOutputObject(Stage stage){
        int total =   (getTotalOutputLoop1Val()+getTotalOutputLoop2Val());
        matrixs = new JConfigurationPartMatrix[total + 2];
        for (int index = 0;index < total + 2;index++)
        {
            matrixs[index] = new JConfigurationPartMatrix(index, this);
        }

        int total_device = getTotalDeviceLoop1Val ();
        device_descriptor = new JConfigurationPartDeviceDescrptorConcrete[total_device];
        for (int index = 0;index < total_device;index++)
        {
            device_descriptor[index] = new JConfigurationPartDeviceDescrptorConcrete(index);
        }
        
        device_matrix = new JConfigurationDeviceDescriptorPartMatrix[total_device];
        for (int index = 0;index < total_device;index++)
        {
            device_matrix[index] = new JConfigurationDeviceDescriptorPartMatrix(index, this);
        }
        

        relays = new JConfigurationPartRelay[total];
        for (int index = 0;index < total;index++)
        {
            relays[index] = new JConfigurationPartRelay(index);
        }
          m_stage = stage;
        ResetOutputs();
        EnableChangeListener();
    }

    private void ResetOutputs(){
        sounder_1.Reset();
        sounder_2.Reset();
        for (JConfigurationPartRelay relay : relays)
            relay.Reset();
        for (int index = 0; index < device_descriptor.length; index++)
            device_descriptor[index].Reset();
    }

    private void UpdateOutputs(){
        sounder_1.UpdateWithIndex(0, matrixs);
        sounder_2.UpdateWithIndex(1, matrixs);
        for (int index = 2; index < relays.length; index++)
            relays[index].UpdateWithIndex(index, matrixs);
        for (int index = 0; index < device_descriptor.length; index++)
            device_descriptor[index].UpdateWithIndex(index, device_matrix);
    }

    // stops at the first output that cannot be mapped into the matrixes
    private boolean UpdateMatrixs(){
        boolean ok = false;
        if (sounder_1.UpdateMatrixs(0, matrixs))
        {
            if (sounder_2.UpdateMatrixs(1, matrixs))
            {
                ok = true;
                for (int index = 2; ok && index < relays.length; index++)
                    ok = relays[index].UpdateMatrixs(index, matrixs);
                for (int index = 0; ok && index < device_descriptor.length; index++)
                    ok = device_descriptor[index].UpdateMatrixs(index, device_matrix);
                return ok;
            }
            return false;
        }
        return false;
    }

    @Override
    protected FileChooser.ExtensionFilter CreateExtensionFilter(){
        return new FileChooser.ExtensionFilter(ResourceBundle.getBundle("Messages/Messages").getString("CONFIGURATION"), FILE_EXTENSION);
    }
    
    @Override
    protected void Load(File file){
        boolean status = false;
        int status_num =0;
        DisableChangeListener();
        
        try {
        JAXBContext context = JAXBContext.newInstance(JMorleyPlusOptionsConfigurationPartXMLWrapper.class);
        Unmarshaller m = context.createUnmarshaller();
        JMorleyPlusOptionsConfigurationPartXMLWrapper private_context = 
                (JMorleyPlusOptionsConfigurationPartXMLWrapper) m.unmarshal(file);
        

        if(private_context.GetOptionsConfigurationPartWithError(this)==0)
        {
            status_num=0;
            status = true;
            Load(private_context);
        }
        else if(private_context.GetOptionsConfigurationPartWithError(this)==1)
        {
            status = false;
            status_num=1;
        }
        else if(private_context.GetOptionsConfigurationPartWithError(this)==3)
        {
            status = false;
            status_num=3;
        }
        else if(private_context.GetOptionsConfigurationPartWithError(this)==5)
        {
            status = false;
            status_num=5;
        }
        else
        {
            status = false;
            status_num=9;
        }
        } catch (java.lang.Exception e) {

                status = false;
                status_num=9;
        } 
          
        if(status){
            LoadConfigSuccess();
        }else{
            LoadConfigFailed(status_num);
        }
        EnableChangeListener();
    }
    
    @Override
    public void Save(Stage stage){
        super.Save(stage);
    }
    
    @Override
    protected void Save(File file){
        boolean status = false;
        DisableChangeListener();
        try {
            JAXBContext context = JAXBContext.newInstance(JMorleyPlusOptionsConfigurationPartXMLWrapper.class);
            Marshaller m = context.createMarshaller();
            m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            JMorleyPlusOptionsConfigurationPartXMLWrapper private_context = new JMorleyPlusOptionsConfigurationPartXMLWrapper();
            private_context.SetOptionsConfigurationPartCustom(this);
            m.marshal(private_context, file);
            status = true;
        } catch (java.lang.Exception ex) {
            status = false;
        }
        
        // the topology export goes next to the configuration, with an .xml extension
        String newPath=file.getPath();
        int len = newPath.length();
        
        if(len>=4){
            newPath = newPath.substring(0,len-4);
            newPath += ".xml";
        }
        
        String xmlContent="";
        
        Vector <Integer> already_done = new Vector<>();
        
        xmlContent+=AddHeadTagOnlyInXml("TopologyImport");
        xmlContent+="\n";
        xmlContent+=AddHeadTagOnlyInXml("PanelData Type=\"PL-1000\"");
        xmlContent+="\n";

        xmlContent+=AddTagInXml("PanelLabel","");
        xmlContent+=AddTagInXml("PanelNumber","0");
        
 
        for(int i=0;i<device_matrix.length;i++)
        {
            boolean is_already_done = false;
            for(Integer done_index: already_done)
            {
                if(i==done_index)
                    is_already_done=true;
            }
            if(is_already_done==false)
            {
                xmlContent+=AddHeadTagOnlyInXml("Device");
                xmlContent+="\n";
                xmlContent+=AddTagInXml("LoopNumber",String.format("%1d",device_matrix[i].getLoop(i).get()+1));
                xmlContent+=AddTagInXml("PositionOnLoop",device_matrix[i].getAddress(i).GetParameterInt());
                xmlContent+=AddTagInXml("Type",GetTypeIDStringFromTypeID(device_matrix[i].getTypeStr().intValue()));
                if (device_matrix[i].getType().intValue() != 4 && device_matrix[i].getType().intValue() != 3) {
                    xmlContent += AddTagInXml("Label", removeUnprintableCharacters(device_matrix[i].getDeviceLabel()));
                    xmlContent += AddTagInXml("ZoneAddress", device_matrix[i].getZone().GetParameterInt());
                    xmlContent += AddTagInXml("ZoneLabel", 
                            removeUnprintableCharacters(zones_description[device_matrix[i].getZone().getValue().intValue() != 0
                                    ? device_matrix[i].getZone().getValue().intValue() - 1
                                    : device_matrix[i].getZone().getValue().intValue()].getValue()));
                } else {
                    xmlContent += AddTagInXml("Label","");
                    xmlContent += AddTagInXml("ZoneAddress", "");
                    xmlContent += AddTagInXml("ZoneLabel", "");
                }
                xmlContent+=AddTagInXml("SerialNumber",String.format("%d", device_matrix[i].getSerialNum()));
                xmlContent+=AddTagInXml("DeviceTypeID",(device_matrix[i].getType().intValue() == 0 ? "0" : "1"));
                
                xmlContent+=AddTagInXml("DeviceManufactureDate",ExtractManufactureDate(device_matrix[i].getSerialNum()));
                if (device_matrix[i].getType().intValue() == 4 || device_matrix[i].getType().intValue() == 3) {
                    // modules sharing this loop and address are written as sub modules of this device
                    int moduleNumber =1;
                    xmlContent+=AddHeadTagOnlyInXml("SubModule");
                    xmlContent+="\n";
                    xmlContent+=AddHeadTagOnlyInXml("Module");
                    xmlContent+="\n";
                    if(device_matrix[i].getType().intValue() == 4)
                    {
                        if(device_matrix[i].getTypeStr().intValue() == 0x8a)
                        {
                            xmlContent+=AddTagInXml("Type","CTL");
                        }   
                        else
                        {
                            xmlContent+=AddTagInXml("Type","RLY");
                        }
                    }
                    else
                    {
                        if((device_matrix[i].getTypeStr().intValue() ==0x87)||(device_matrix[i].getTypeStr().intValue()==0x8c)||(device_matrix[i].getTypeStr().intValue()==0x9b))
                        {
                            xmlContent+=AddTagInXml("Type","ZMX");
                        }
                        else
                        {
                            xmlContent+=AddTagInXml("Type","MON");
                        }
                    }
                    xmlContent+=AddTagInXml("Label", removeUnprintableCharacters(device_matrix[i].getDeviceLabel()));
                    xmlContent+=AddTagInXml("Number",Integer.toString(moduleNumber));
                    xmlContent+=AddTagInXml("ZoneAddress",device_matrix[i].getZone().GetParameterInt());
                    xmlContent += AddTagInXml("ZoneLabel", removeUnprintableCharacters(zones_description[device_matrix[i].getZone().getValue().intValue() != 0
                                    ? device_matrix[i].getZone().getValue().intValue() - 1
                                    : device_matrix[i].getZone().getValue().intValue()].getValue()));
                    xmlContent+=AddEndHeadTagOnlyInXml("Module");

                    for(int j=i+1;j<device_matrix.length;j++){
                        if((device_matrix[i].getAddress(i).getValue()==device_matrix[j].getAddress(j).getValue())&&(device_matrix[i].getLoop(i).getValue() == device_matrix[j].getLoop(j).getValue())){
                            xmlContent+=AddHeadTagOnlyInXml("Module");
                            xmlContent+="\n";
                            if(device_matrix[j].getType().intValue() == 4)
                            {
                                if(device_matrix[j].getTypeStr().intValue() == 0x8a)
                                {
                                    xmlContent+=AddTagInXml("Type","CTL");
                                }   
                                else
                                {
                                    xmlContent+=AddTagInXml("Type","RLY");
                                }
                            }
                            else
                            {
                                if((device_matrix[j].getTypeStr().intValue() ==0x87)||(device_matrix[j].getTypeStr().intValue()==0x8c)||(device_matrix[j].getTypeStr().intValue()==0x9b))
                                {
                                    xmlContent+=AddTagInXml("Type","ZMX");
                                }
                                else
                                {
                                    xmlContent+=AddTagInXml("Type","MON");
                                }
                            }
                            xmlContent+=AddTagInXml("Label", removeUnprintableCharacters(device_matrix[j].getDeviceLabel()));
                            moduleNumber++;
                            xmlContent+=AddTagInXml("Number",Integer.toString(moduleNumber));
                            xmlContent+=AddTagInXml("ZoneAddress",device_matrix[j].getZone().GetParameterInt());
                            xmlContent += AddTagInXml("ZoneLabel", removeUnprintableCharacters(zones_description[device_matrix[j].getZone().getValue().intValue() != 0
                                    ? device_matrix[j].getZone().getValue().intValue() - 1
                                    : device_matrix[j].getZone().getValue().intValue()].getValue()));
                            xmlContent+=AddEndHeadTagOnlyInXml("Module");
                            already_done.add(j);
                        }
                    }
                    xmlContent+=AddEndHeadTagOnlyInXml("SubModule");
                }
                else 
                {
                           xmlContent+=AddTagInXml("SubModule","");
                }
                xmlContent+=AddEndHeadTagOnlyInXml("Device");
            }

        }
        xmlContent+=AddEndHeadTagOnlyInXml("PanelData");
        xmlContent+=AddEndHeadTagOnlyInXml("TopologyImport");

        try {
            createAndSaveXmlFile(newPath, xmlContent);
        } catch (IOException e) {
            status = false;
        }
        
        if(status){
            SaveConfigSuccess();
        }else{
            SaveConfigFailed();
        }
        EnableChangeListener();

    }
    

    public static void createAndSaveXmlFile(String filePath, String xmlContent) throws IOException {
        try (FileWriter fileWriter = new FileWriter(filePath)) {
            fileWriter.write(xmlContent);
        }
    }
 
    @Override
    protected String GetDefaultFilePath(){
        return FILE_PATH;
    }


    public String removeUnprintableCharacters(String input) {
        StringBuilder cleanedString = new StringBuilder();

        for (int i = 0; i < input.length(); i++) {
            char currentChar = input.charAt(i);

            // Check if the character is a printable ASCII character (space to tilde)
            if (currentChar >= 32 && currentChar <= 126) {
                cleanedString.append(currentChar);
            }
        }

        return cleanedString.toString();
    }
        
  
    // device type names indexed by the device type id
    private static final String TYPESTRING[]={"", "", "", "", "", "", "", "", "", "", "ION", "", "", "", "", "", "",
            "", "", "", "OPT-EU", "", "", "OPT-US", "OPT-REM", "", "", "", "", "", "OPT-TMP-EU", "SMT4", "SMT3",
            "OPT-TMP-US", "", "CO", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "TMP-S-EU", "TMP-R-EU",
            "TMP-H-EU", "TMP-S-US", "TMP-H-US", "TMP-R-US", "", "", "", "BEAM-T", "BEAM-NT", "", "LASER", "",
            "NFXI-VIEW", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "WL-OPT", "", "", "",
            "", "", "", "", "", "", "WL-SMT2", "", "WL-SMT3", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "WL-TMP-S", "WL-TMP-R", "", "", "", "", "", "", "", "", "", "", "", "M1OP", "M1OP-AC",
            "IN-MCP", "OUT-MCP", "M1IP", "M2IP", "M2IP1OP", "M1Z-CAP", "M1IP-MICRO", "M6ROP", "M6SOP", "M10IP", "M6Z",
            "DKM", "", "", "", "GW", "", "", "", "", "SDR-WM", "SDR-STB-WM", "STB-WM", "SDR-DB", "SDR-STB-DB",
            "M1Z-RES", "STB-DB", "", "", "", "", "MINIMOD", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "ASPIR22", "ASPIR11", "ASPIR12", "", "", "", "", "", "", "", "", "", "", "", "", "WL-OUT-MCP",
            "", "", "", "", "", "", "", "", "", "WL-MCP", "", "", "", "", "", "", "", "", "WL-SDR", "WL-STB", "", "",
            "", "", "", "WL-RI", "WL-RPTR", "WL-1IP1OP", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};

    String  GetTypeIDStringFromTypeID(int v)
    {
        return TYPESTRING[v];

    }
    
    String ExtractManufactureDate(long v)
    {
        String ans="";
        long year,week;
        year    = ((v >> 8) & 0x1F);
        week    = (v     & 0x3F);

        ans+=Long.toString(year);
        ans+=String.format("%02d", week);

        return ans;
    }  
    
    public String AddHeadTagOnlyInXml(String Tag)
    {
        String FinalString="";
        
        FinalString+='<';
        FinalString+=Tag;
        FinalString+='>';
        return FinalString;
    }
    
    public String AddEndHeadTagOnlyInXml(String Tag)
    {
        String FinalString="";
        FinalString+='<';
        FinalString+='/';
        FinalString+=Tag;
        FinalString+=">\n";
        return FinalString;
    }
    
    public String AddTagInXml(String Tag,String Data)
    {
        String FinalString="";
        FinalString+='<';
        FinalString+=Tag;
        FinalString+='>';
        FinalString+=Data.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        FinalString+='<';
        FinalString+='/';
        FinalString+=Tag;
        FinalString+=">\n";
        return FinalString;
    }
    
    public void EnableChangeListener(){
    }

    public void DisableChangeListener(){
    }
}
