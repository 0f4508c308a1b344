/*
 * Drives temperature-sensing tags on the A4 reader as a lazily created singleton: it checks tag
 * state, initializes registers, reads temperatures and voltage, and starts and stops logging. Each
 * operation takes an optional tag selection made of bank, location, a count in bits and hex filter
 * data. A count of 0 or less means no selection and "00" is sent; a positive count needs filter
 * data of at least count/8 bytes, rounded up. Device results of 0 mean success, except for
 * checkTagState, which reads a positive result as state flags. setInventoryCallback adapts a
 * temperature callback onto the base inventory callback and decodes temperature from each tag's
 * user data.
 */
package com.rscja.team.qcom.custom;

import com.rscja.custom.UHFTemperatureTagsAPI;
import com.rscja.custom.interfaces.IUHFTemperatureTagsAPI;
import com.rscja.deviceapi.RFIDWithUHFA4;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.deviceapi.interfaces.IUHFInventoryCallback;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QcomTemperatureTagsApi extends RFIDWithUHFA4 implements IUHFTemperatureTagsAPI {

    protected QcomTemperatureTagsApi() throws ConfigurationException{

    }

  	private static QcomTemperatureTagsApi instance;
   	/**
   	 * Unlike its sibling classes, this one wraps a ConfigurationException in a RuntimeException,
   	 * so a failure throws instead of returning null.
   	 */
   	public static synchronized QcomTemperatureTagsApi getInstance() {
       	if(instance == null) {
       	    synchronized(QcomTemperatureTagsApi.class) {
                   if(instance == null) {
                       try {
                           instance = new QcomTemperatureTagsApi();
                       } catch (ConfigurationException e) {
                           throw new RuntimeException(e);
                       }
                   }
               }
       	}

       	return instance;
  	}



	  @Override
	  public List<UHFTemperatureTagsAPI.TagState> checkTagState() {
		  // Bank 1 with count 0 means no selection, so the "00" filter is sent.
		  return this.checkTagState(1, 0, 0, "00");
	  }

	  @Override
	  public List<UHFTemperatureTagsAPI.TagState> checkTagState(int bank, int offset, int count, String password) {
		  if (count > 0) {
			  if (StringUtility.isEmpty(password)) {
				  return null;
			  }

			  // For example, count 20 gives 2 + 1 = 3 bytes, so the password must hold at least 6
			  // hex digits once spaces are removed.
			  int length = count / 8 + (count % 8 == 0 ? 0 : 1);
			  if (password.replace(" ", "").length() / 2 < length) {
				  return null;
			  }
		  } else {
			  password = "00";
			  count = 0;
		  }

		  byte[] buffer = StringUtility.hexStringToBytes(password);

		  // A result of 0 or below returns null. A positive result is treated as a set of state
		  // bits.
		  int r= getDeviceAPI().UHFCheckOpMode(bank, offset, count, buffer);
		  if(r>0){
			  int tag_work_state=r;
			  List<UHFTemperatureTagsAPI.TagState> tagStates=new ArrayList();
			  // This test has an empty body, so the low seven bits never reach the result.
			  if((tag_work_state & 0x01)==1||(tag_work_state & 0x02)==2||(tag_work_state & 0x04)==4||(tag_work_state & 0x08)==8||(tag_work_state & 0x10)==0x10||(tag_work_state & 0x20)==0x20||(tag_work_state & 0x40)==0x40){
				  //低7位的状态不加入结果
			  }
			  // The checks run in bit order. For example, r = 0x1100 gives [BATTERY_VOLTAGE_HIGH,
			  // MEASURING_TEMPERATURE]. Bits 0x80, 0x400 and any bit above 0x1000 are not mapped.
			  if((tag_work_state & 0x100)==0x100){
				  //检测到电池电压较高
				  tagStates.add(UHFTemperatureTagsAPI.TagState.BATTERY_VOLTAGE_HIGH);
			  }
			  if((tag_work_state & 0x200)==0x200){
				  //检测到光强较高
				  tagStates.add(UHFTemperatureTagsAPI.TagState.LIGHT_INTENSITY_HIGH);
			  }
			  if((tag_work_state & 0x800)==0x800){
				  tagStates.add(UHFTemperatureTagsAPI.TagState.TEMPERATURE_PROCESS_INTERRUPTED);
			  }
			  if((tag_work_state & 0x1000)==0x1000){
				  //测量完成 Tag正在测温
				  tagStates.add(UHFTemperatureTagsAPI.TagState.MEASURING_TEMPERATURE);
			  }
			  // A positive result with no mapped bit also yields null, so null covers both a
			  // device failure and a tag with no reportable state.
			  if(tagStates.size()==0) return null;
			  return tagStates;
		  }
		  return null;
	  }

	  @Override
	  public boolean initRegFile(int bank, int location, int count, String password) {
		  if (count > 0) {
			  if (StringUtility.isEmpty(password)) {
				  return false;
			  }

			  int length = count / 8 + (count % 8 == 0 ? 0 : 1);
			  if (password.replace(" ", "").length() / 2 < length) {
				  return false;
			  }
		  } else {
			  password = "00";
			  count = 0;
		  }
		  // The bank is narrowed to a char because UHFInitRegFile takes one; readTagTemp does the
		  // same.
		  char mem = (char)bank;
		  byte[] buffer = StringUtility.hexStringToBytes(password);
		  int r= getDeviceAPI().UHFInitRegFile(mem, location, count, buffer);
		  if(r==0) return true;
		  return false;
	  }

	  @Override
	  public UHFTemperatureTagsAPI.MultipleTemperatureInfo readMultipleTemperature(int offset, int num) {
		  // Passing a null password is harmless because count 0 replaces it with "00".
		  return this.readMultipleTemperature(0, 0, 0, null, offset, num);
	  }

	  @Override
	  public UHFTemperatureTagsAPI.MultipleTemperatureInfo readMultipleTemperature(int bank, int location, int count, String password, int offset, int num) {
		  if (count > 0) {
			  if (StringUtility.isEmpty(password)) {
				  return null;
			  }

			  int length = count / 8 + (count % 8 == 0 ? 0 : 1);
			  if (password.replace(" ", "").length() / 2 < length) {
				  return null;
			  }
		  } else {
			  password = "00";
			  count = 0;
		  }

		  byte[] pwd = StringUtility.hexStringToBytes(password);

		  // These one-element arrays are output parameters filled by UHFReadMultiTemp: the
		  // starting index and the number of readings.
		  int[] offsetIndex = new int[1];
		  int[] count1 = new int[1];
		  // The device writes into 50 slots, and Arrays.copyOf then cuts the array to the count
		  // the device reported.
		  float[] temp = new float[50];
		  int ret = getDeviceAPI().UHFReadMultiTemp(bank, location, count, pwd, offset, num, offsetIndex, count1, temp);

		  if (ret == 0) {
			  temp = Arrays.copyOf(temp, count1[0]);
			  UHFTemperatureTagsAPI.MultipleTemperatureInfo data = new UHFTemperatureTagsAPI.MultipleTemperatureInfo();
			  data.setCount(count1[0]);
			  data.setOffsetIndex(offsetIndex[0]);
			  data.setTemperatures(temp);
			  return data;
		  }
		  return null;
	  }



	  /**
	   * 读取标签电池的电压值
	   * @param internalTempVoltage 长度为1的数组，internalTempVoltage[0]是标签电池电压值
	   * @return 成功返回true
	   */
	  @Override
	  public boolean readTagVoltage(float internalTempVoltage[]) {
		 // Count 0 makes the null password harmless here too. internalTempVoltage is filled
		 // directly by the device call.
		 return this.readTagVoltage(0, 0, 0, null, internalTempVoltage);
	  }

	  /**
	   * 选择标签读取电池的电压值
	   * @param internalTempVoltage 长度为1的数组，internalTempVoltage[0]是标签电池电压值
	   * @return 成功返回true
	   */
	  @Override
	  public boolean readTagVoltage(int bank, int location, int count, String password, float internalTempVoltage[]) {
		  if (count > 0) {
			  if (StringUtility.isEmpty(password)) {
				  return false;
			  }

			  int length = count / 8 + (count % 8 == 0 ? 0 : 1);
			  if (password.replace(" ", "").length() / 2 < length) {
				  return false;
			  }
		  } else {
			  password = "00";
			  count = 0;
		  }
		  byte[] pwd = StringUtility.hexStringToBytes(password);
		  int r=getDeviceAPI().UHFReadTagVoltage(bank, location, count, pwd, internalTempVoltage);
          if(r==0) return true;
          return false;
	  }

	  /**
	   * 选择标签读取当前温度
	   * @param internalTemp 长度为1的数组，internalTemp[0]是标签温度值；为null或空时使用内部数组
	   * @return 成功返回true
	   */
	  @Override
	  public boolean readTagTemp(int bank, int location, int count, String password, float[] internalTemp) {
		  if (count > 0) {
			  if (StringUtility.isEmpty(password)) {
				  return false;
			  }

			  int length = count / 8 + (count % 8 == 0 ? 0 : 1);

			  if (password.replace(" ", "").length() / 2 < length) {
				  return false;
			  }
		  } else {
			  password = "00";
			  count = 0;
		  }
		  // For null or empty input, a local 10-slot array receives the reading, so the caller
		  // sees only the boolean result.
		  if(internalTemp==null||internalTemp.length==0){
		  	internalTemp=new float[10];
		  }

		  char mem = (char)bank;
		  byte[] buffer = StringUtility.hexStringToBytes(password);
		  int r= getDeviceAPI().UHFReadTagTemp(mem, location, count, buffer, internalTemp);
		  if(r==0) return true;
		  return false;
	  }

	  /**
	   * 录制端启动Logging功能
	   * @param tempMin 低温报警值
	   * @param tempMax 高温报警值
	   * @param samplingNumber 采样数量
	   * @param samplingInterval 采样间隔
	   * @return 成功返回true
	   */
	  @Override
	  public boolean startLogging(float tempMin, float tempMax, int samplingNumber, int samplingInterval) {
		  // Defaults to bank 1 and count 0, so the logging applies without a tag selection.
		  return this.startLogging(1, 0, 0, "00", tempMin, tempMax, samplingNumber, samplingInterval);
	  }

	  /**
	   * 录制端启动Logging功能,根据掩码筛选需要录制的 Tag
	   * @param tempMin 低温报警值
	   * @param tempMax 高温报警值
	   * @param samplingNumber 采样数量
	   * @param samplingInterval 采样间隔
	   * @return 成功返回true
	   */
	  @Override
	  public boolean startLogging(int bank, int location, int count, String password, float tempMin, float tempMax, int samplingNumber, int samplingInterval) {
		  if (count > 0) {
			  if (StringUtility.isEmpty(password)) {
				  return false;
			  }

			  int length = count / 8 + (count % 8 == 0 ? 0 : 1);
			  if (password.replace(" ", "").length() / 2 < length) {
				  return false;
			  }
		  } else {
			  password = "00";
			  count = 0;
		  }

		  byte[] buffer = StringUtility.hexStringToBytes(password);
		  int r=getDeviceAPI().UHFStartLogging(bank, location, count, buffer, tempMin, tempMax, samplingNumber, samplingInterval);
		  if(r==0) return true;
		  return false;
	  }

	  /**
	   * 录制端关闭Logging功能
	   * @param mask 十六进制掩码
	   * @return 成功返回true
	   */
	  @Override
	  public boolean stopLogging(String mask) {
		  return stopLogging(1, 0, 0, "00", mask);
	  }

	  @Override
	  public boolean stopLogging(int bank, int location, int count, String password, String mask) {
		  // The mask is checked first: a missing or non-hex mask fails before any password check.
		  if (!StringUtility.isEmpty(mask) && StringUtility.isHexNumberRex(mask)) {
			  if (count > 0) {
				  if (StringUtility.isEmpty(password)) {
					  return false;
				  }

				  int length = count / 8 + (count % 8 == 0 ? 0 : 1);
				  if (password.replace(" ", "").length() / 2 < length) {
					  return false;
				  }
			  } else {
				  password = "00";
				  count = 0;
			  }

			  byte[] buffer = StringUtility.hexStringToBytes(password);

			  byte[] mask_byte_array = StringUtility.hexStringToBytes(mask);
			  // Only the first four mask bytes are used, and any further hex digits are ignored.
			  if (mask_byte_array == null || mask_byte_array.length < 4) {
				  return false;
			  }
			  // Bytes are assembled little-endian: mask "01020304" gives 0x04030201. A mask of
			  // fewer than 8 hex digits is refused above.
			  int mask_int = (mask_byte_array[3] & 0xFF) << 24 | (mask_byte_array[2] & 0xFF) << 16 | (mask_byte_array[1] & 0xFF) << 8 | mask_byte_array[0] & 0xFF;
			  // The cast sign-extends. For example, mask "000000FF" gives the int 0xFF000000,
			  // which becomes the long -16777216.
			  long mask_long = (long)mask_int;
			  int r= getDeviceAPI().UHFStopLogging(bank, location, count, buffer, mask_long);
			  if(r==0) return true;
			  return false;
		  } else {
			  return false;
		  }
	  }


	  /**
	   * The adapter reads this field on each tag, so a later call changes the target it forwards
	   * to.
	   */
	  private UHFTemperatureTagsAPI.IUHFInventoryTempCallback tempCallback;

  /**
   * 设置温度标签的盘点回调
   * @param callback
    *     温度标签盘点回调，设置为null则不再回调。
    *
   */
  @Override
  public void setInventoryCallback(UHFTemperatureTagsAPI.IUHFInventoryTempCallback callback){
      this.tempCallback = callback;

      // Registers an adapter through the base IUHFInventoryCallback overload. The adapter turns
      // each UHFTAGInfo into a TemperatureTagInfo.
      this.setInventoryCallback(new IUHFInventoryCallback() {
          @Override
          public void callback(UHFTAGInfo uhftagInfo) {
              // When no temperature callback is set, tags are dropped here without notice.
              if( tempCallback==null || uhftagInfo==null) return;

              UHFTemperatureTagsAPI.TemperatureTagInfo uhfTempInfo=new UHFTemperatureTagsAPI.TemperatureTagInfo();

              uhfTempInfo.setUhftagInfo(uhftagInfo);


              // A tag with no user data is still reported, but with temperatureValid set to false.
              if(uhftagInfo.getUser()==null||uhftagInfo.getUser().length()==0){
                  uhfTempInfo.setTemperatureValid(false);
                  tempCallback.callback(uhfTempInfo);
                  return;
              }else{
                  byte[] data=StringUtility.hexString2Bytes(uhftagInfo.getUser());
                  // 前两个字节的低10位为温度值
                  int re17=(data[0]&0x00FF) |((data[1]&3)<<8);
                  float t = convert10BitFloat(re17);
                  uhfTempInfo.setTemperatureValid(true);
                  uhfTempInfo.setTemperature(t);
                  // Forms a 15-bit value with byte 2 as the low byte and the low seven bits of
                  // byte 3 as the high byte. For example, 0x34 and 0x92 give 0x1234, which is
                  // 4660.
                  int re31 =(data[2]&0xFF)| ((data[3]&0x7f)<<8)  ;
                  uhfTempInfo.setUserValue(re31);
                  // The user field is cleared so that the decoded values reach the caller only
                  // through the temperature fields.
                  uhftagInfo.setUser(null);
                  tempCallback.callback(uhfTempInfo);
              }
          }
      });
      return;

}

    /**
     * The upper 8 bits are a signed whole part and the low 2 bits quarter steps added to it: 356
     * gives 89 + 0.0 = 89.0, 357 gives 89.25, 0 gives 0.0 and 0x3FD gives -1 + 0.25 = -0.75.
     */
    private float convert10BitFloat(int value)
    {
        float o = (float)((byte)(value >> 2));
        float t = (float)((value & 3) * 0.25);
        return o + t;
    }


    @Override
    public boolean setEPCAndTemperatureMode(){
        // Sets the module's EPC/user mode to 3 with zero for every other argument; a result of 0
        // is success.
        int r=getDeviceAPI().UHFSetEPCUserMode((char) 3, 0 ,0,0,0);
        if(r==0) return true;
        return false;
    }
}
