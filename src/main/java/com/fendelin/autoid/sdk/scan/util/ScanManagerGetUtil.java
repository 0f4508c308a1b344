/*
 * Copies scanner settings from a remote IScanManagerService into parameter objects that the caller
 * passes in. There is one public getter per settings group: scan, code types, each symbology, data
 * format, output, feedback and float-trigger live view. Each getter returns false for null.
 * Otherwise it fills the object field by field through the private getInt, getBoolean, getString
 * and getEnum helpers, each read keyed by a fixed string, and returns true. setService must run
 * before any getter, because every helper dereferences mService. A failed remote read is printed
 * and replaced by 0, false, "" or the enum's first constant, so a getter still returns true after
 * partial failures.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;
import android.util.Log;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.floattrigparams.Liveview;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.ClassMarginCheck;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CodabarNw7;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code39;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code93;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.CompositeGs1_128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Coop2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Datamatrix;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Gs1Databar;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Industrial2Of5;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Itf;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Pdf417;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Postal;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.QrCode;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.UpcEanJan;
import com.fendelin.autoid.sdk.scan.scanparams.dataformat.Trim;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Camera;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.FeedbackParams;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.ImageOutput;
import com.fendelin.autoid.sdk.scan.scanparams.userfeedback.OcrAlert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScanManagerGetUtil {

    private static final String TAG = "ScanManagerGetUtil";
    /**
     * Index into getEnumConstants() that intToEnum falls back to when an ordinal is out of range,
     * so invalid values resolve to each enum's first declared constant.
     */
    private static final int DEFAULT_SETTING_SET_INDEX = 0;
    /**
     * Binder proxy used by every read; it stays null until setService is called.
     */
    private IScanManagerService mService;

    // Maps the value stored by the service to the enum ordinal for enums whose order differs
    private static final HashMap<String, int[]> sValues = new HashMap<String, int[]>() {{
        // Each array is indexed by the raw value the service returns, and the element at that
        // index is the ordinal to use. For GS1Type, raw 0 and 1 both give ordinal 0 and raw 2
        // gives ordinal 1. For AimerTarget, raw 2 gives ordinal 3 and raw 3 gives ordinal 2. For
        // TriggerMode, raw 6 gives ordinal 4 and raw 4 or 5 gives ordinal 0. A key listed here has
        // effect only if isNeedOrdinal2ValueEnum also lists the same class name.
        put(Datamatrix.GS1Type.class.getName(),   new int[]{ 0, 0, 1 });
        put(QrCode.GS1Type.class.getName(),       new int[]{ 0, 0, 1 });
        put(Target.AimerTarget.class.getName(),   new int[]{ 0, 1, 3, 2 });
        put(Trigger.TriggerMode.class.getName(),  new int[]{ 0, 1, 2, 3, 0,0, 4 });
    }};

    /**
     * Later getters read through whichever service was set last, so replacing it redirects every
     * subsequent read.
     */
    public void setService(IScanManagerService service) {
        mService = service;
    }

    /**
     * Returns the constant whose ordinal is ord. Any ordinal below 0 or at or past the constant
     * count is logged and replaced by the first constant. Example: for a three-constant enum, ord
     * 3 logs "invalid ordinal = 3." and returns constant 0. This method is public and static, so
     * it can convert values outside this class too.
     */
    public static <E extends Enum<E>> E intToEnum(Class<E> enumClass, int ord) {
        E[] a = enumClass.getEnumConstants();

        // The check covers both ends: a negative ordinal and one equal to the length are both
        // rejected.
        if(0 <= ord && a.length > ord) {
            return a[ord];
        }

        Log.d(TAG, "invalid ordinal = " + String.valueOf(ord) + ".");

        return a[DEFAULT_SETTING_SET_INDEX];
    }

    /**
     * A RemoteException yields 0, so a callers cannot tell a failed read from a stored zero.
     */
    private int getInt(String key) {
        try {
            return mService.getIntParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Decides whether getEnum must pass the raw value through sValues. It compares the enum's
     * class name against the four names listed below. They are the same four keys sValues holds,
     * and the two lists must be edited together. If a class is listed here but missing from
     * sValues, the lookup finds null and ordinal 0 is used. If it is in sValues only, its table is
     * never consulted.
     */
    private <E extends Enum<E>> boolean isNeedOrdinal2ValueEnum(final Class<E> enumClass) {
        boolean retval = false;
        // The list is rebuilt on every call as an anonymous ArrayList subclass, and only its
        // contents are used.
        List<String> stringList = new ArrayList<String>() {{
           add(Datamatrix.GS1Type.class.getName());
           add(QrCode.GS1Type.class.getName());
           add(Target.AimerTarget.class.getName());
           add(Trigger.TriggerMode.class.getName());
        }};

        for (String key :  stringList) {
            if(key.contentEquals(enumClass.getName())) {
                retval = true;
                break;
            }
        }
        return retval;
    }

    /**
     * Reads the raw int for key, which stays 0 if the remote call throws. For the four remapped
     * enums it translates the value through sValues, and then it resolves a constant with
     * intToEnum, which also absorbs out-of-range ordinals.
     */
    private <E extends Enum<E>> E getEnum(Class<E> enumClass, String key) {
        int ord = 0;
        try {
            ord = mService.getIntParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // The raw value is used directly as an array index, so a remapped enum expects values
        // within its table's length, for example 0 to 6 for TriggerMode.
        if(isNeedOrdinal2ValueEnum(enumClass)) {
            int[] a = sValues.get(enumClass.getName());
            // Example: TriggerMode raw 6 looks up a[6] = 4 and returns the constant with ordinal
            // 4. AimerTarget raw 3 looks up a[3] = 2.
            return intToEnum(enumClass, (null != a) ? a[ord] : 0);
        }else {
            return intToEnum(enumClass, ord);
        }
    }

    /**
     * A RemoteException yields false, which reads the same as a disabled setting.
     */
    private boolean getBoolean(String key) {
        try {
            return mService.getBooleanParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A RemoteException yields the empty string rather than null.
     */
    private String getString(String key) {
        try {
            return mService.getStringParam(key);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Fills the trigger, target, collection, decoder and aimer sections, which every model gets.
     * The read distance is added only when ModelUtil.is4D() is true, and the aimer LED and camera
     * section only when ModelUtil.isDD() is true. Fields inside a branch that is not taken keep
     * whatever value the caller's object already had. The result is true even if individual remote
     * reads failed.
     */
    public boolean getScanParams(ScanParams params) {
        if(params == null) {
            return false;
        }

        // TriggerMode is one of the remapped enums, so the stored value goes through the sValues
        // table before it becomes an ordinal.
        params.trigger.triggerMode                = this.getEnum(Trigger.TriggerMode.class,    "scan_params_trigger_trigger_mode");
        params.trigger.scannerTimeout             = this.getInt("scan_params_trigger_scanning_timeout");

        // Two separate presentation keys are read: the scanning timeout goes into trigger, and the
        // redundancy timeout goes into the nested handsFreeMode object.
        params.trigger.scannerRendencyTimeout          = this.getInt("scan_params_trigger_presentation_scanning_timeout");
        params.trigger.handsFreeMode.redundancyTimeout = this.getInt("scan_params_trigger_presentation_redundancy_timeout");

        // AimerTarget is remapped as well: stored values 2 and 3 swap places relative to the
        // declaration order.
        params.target.aimerTarget    = this.getEnum(Target.AimerTarget.class,    "scan_params_target_aimer_target");
        params.target.decodeArea     = this.getEnum(Target.DecodeArea.class,     "scan_params_target_decode_area");
        // scanningFormat comes back as a raw string with no parsing at this point; a failed read
        // leaves it "".
        params.target.scanningFormat = this.getString("scan_params_target_scanning_format");

        params.collection.method                     = this.getEnum(Collection.Method.class,  "scan_params_collection_method");
        // The collection group mixes booleans and int counts. No cross-check is done here, for
        // example between the per-read and accumulate counts.
        params.collection.rejectSameCode             = this.getBoolean("scan_params_collection_reject_same_code");
        params.collection.outputEveryTime            = this.getBoolean("scan_params_collection_accumulate_output_every_time");
        params.collection.codeCountAccumulate        = this.getInt("scan_params_collection_code_count_accumulate");
        params.collection.codeCountAccumulateAtOnce  = this.getInt("scan_params_collection_code_count_accumulate_at_once");

        params.collection.codeCountReadAtOnce        = this.getInt("scan_params_collection_code_count_read_at_once");
        params.collection.searchTimeout              = this.getInt("scan_params_collection_search_timeout");
        params.collection.codeCountLimitation        = this.getBoolean("scan_params_collection_code_count_limitation");
        params.collection.redundancyTimeout          = this.getInt("scan_params_collection_redundancy_timeout");

        // These five decoder enums are converted by plain ordinal, so their declaration order must
        // match the values the service stores.
        params.decoder.colorInversion  = this.getEnum(Decoder.ColorInversion.class,  "scan_params_decoder_color_inversion");
        params.decoder.mirrorInversion = this.getEnum(Decoder.MirrorInversion.class, "scan_params_decoder_mirror");
        params.decoder.illuminationLed = this.getEnum(Decoder.IlluminationLed.class, "scan_params_decoder_illumination_led");
        params.decoder.scanningLevel   = this.getEnum(Decoder.ScanningLevel.class,   "scan_params_decoder_scanning_level");
        params.decoder.filterSetting   = this.getEnum(Decoder.FilterSetting.class,   "scan_params_decoder_filter_setting");
        params.decoder.checkCount      = this.getInt("scan_params_decoder_check_count");

        params.aimer.aimerTimeout = this.getInt("scan_params_aimer_aimer_timeout");

        // readDistance is written only on models where is4D() holds; on other models it keeps the
        // caller's prior value.
        if(ModelUtil.is4D()) {
            params.target.readDistance = this.getEnum(Target.ReadDistance.class, "scan_params_target_read_distance");
        }

        // The aimer LED flag and the four camera settings are read only when isDD() holds.
        // Otherwise params.aimer.aimerLed and all of params.camera are left untouched.
        if(ModelUtil.isDD()) {
            params.aimer.aimerLed = this.getBoolean("scan_params_aimer_aimer_led");

            params.camera.cameraType                 = this.getEnum(Camera.CameraType.class,  "scan_params_camera_camera_type");
            params.camera.captureMode                = this.getEnum(Camera.CaptureMode.class, "scan_params_camera_capture_mode");
            params.camera.focus                      = this.getEnum(Camera.Focus.class,       "scan_params_camera_focus");
            params.camera.cameraAccessOtherThanScanner = this.getBoolean("scan_params_camera_camera_access_other_than_scanner");
        }


        return true;
    }

    /**
     * Reads one enable flag per symbology, 19 flags in all, with no model-specific branches. A
     * failed read turns that symbology's flag false.
     */
    public boolean getCodeType(CodeType p) {
        if(p == null) {
            return false;
        }
        p.upcEanJan              = this.getBoolean("code_type_upc_ean_jan");
        p.code128                = this.getBoolean("code_type_code128");
        p.code39                 = this.getBoolean("code_type_code39");
        p.itf                    = this.getBoolean("code_type_itf");
        p.gs1DataBar             = this.getBoolean("code_type_gs1_databar");
        p.datamatrix             = this.getBoolean("code_type_datamatrix");
        p.qrCode                 = this.getBoolean("code_type_qrcode");
        p.pdf417                 = this.getBoolean("code_type_pdf417");
        p.maxi                   = this.getBoolean("code_type_maxicode");
        p.industrial2Of5         = this.getBoolean("code_type_industrial_2of5");
        p.codabarNw7             = this.getBoolean("code_type_codabar_nw7");
        p.coop2Of5               = this.getBoolean("code_type_coop2of5");
        p.code93                 = this.getBoolean("code_type_code93");
        p.compositeAb_Gs1Databar = this.getBoolean("code_type_composite_ab_gs1_databar");
        p.compositeAb_EanUpc     = this.getBoolean("code_type_composite_ab_ean_upc");
        p.composite_Gs1_128      = this.getBoolean("code_type_composite_gs1_128");
        p.postal                 = this.getBoolean("code_type_postal");
        p.aztec                  = this.getBoolean("code_type_aztec");
        p.ocr                    = this.getBoolean("code_type_ocr");

        return true;
    }

    /**
     * Fills the UPC/EAN/JAN options: twelve booleans covering support, supplementals and
     * conversions, then the margin-check enum and the decode match count.
     */
    public boolean getCodeParamsUpcEanJan (UpcEanJan  p) {
        if(p == null) {
            return false;
        }
        p.eanJan13Support            = this.getBoolean("code_params_upc_ean_jan_ean_jan_13_support");
        p.eanJan8Support             = this.getBoolean("code_params_upc_ean_jan_ean_jan_8_support");
        p.upcE0Support               = this.getBoolean("code_params_upc_ean_jan_upc_e0_support");
        // The field enableUpcE1 is fed from the key ending in upc_e1_support.
        p.enableUpcE1                = this.getBoolean("code_params_upc_ean_jan_upc_e1_support");
        p.addNumberSystemToUpcE      = this.getBoolean("code_params_upc_ean_jan_add_number_system_to_upc_e");
        p.supplemental2              = this.getBoolean("code_params_upc_ean_jan_two_digit_supplemental");
        p.supplemental5              = this.getBoolean("code_params_upc_ean_jan_five_digit_supplemental");
        p.ignoreUpcWithoutSupplemental = this.getBoolean("code_params_upc_ean_jan_ignore_upc_without_supplemental");
        p.gtin14DigitsOutput         = this.getBoolean("code_params_upc_ean_jan_gtin_14_digits_output");
        p.convertUpcAToEan13         = this.getBoolean("code_params_upc_ean_jan_convert_upc_a_to_ean13");
        p.convertUpcEToUpcA          = this.getBoolean("code_params_upc_ean_jan_convert_upc_e_to_upc_a");
        p.convertEan8ToEan13         = this.getBoolean("code_params_upc_ean_jan_convert_ean8_to_ean13");
        // ClassMarginCheck is shared by several symbologies and converted by plain ordinal, so
        // each code's margin-check key must store values in the same order.
        p.marginCheck                = this.getEnum(ClassMarginCheck.class, "code_params_upc_ean_jan_margin_check");
        p.decodeMatchCount           = this.getInt("code_params_upc_ean_jan_decode_match_count");

        return true;
    }

    /**
     * Reads the length bounds, separator code, decode type, margin check and match count.
     * decodeLevel is read only on is4D() models.
     */
    public boolean getCodeParamsCode128(Code128 p) {
        if(p == null) {
            return false;
        }
        p.minLength        = this.getInt("code_params_code128_min_length");
        p.maxLength        = this.getInt("code_params_code128_max_length");
        // separatorCode is kept as a raw int and is not mapped to an enum.
        p.separatorCode    = this.getInt("code_params_code128_separator_code");
        p.type             = this.getEnum(Code128.DecodeType.class, "code_params_code128_type");
        p.marginCheck      = this.getEnum(ClassMarginCheck.class, "code_params_code128_margin_check");
        p.decodeMatchCount = this.getInt("code_params_code128_decode_match_count");

        if(ModelUtil.is4D()) {
            p.decodeLevel      = this.getEnum(Code128.ClassDecodeLevel.class, "code_params_code128_decode_level");
        }

        return true;
    }



    /**
     * Same shape as the Code128 reader, with check-digit and start/stop reporting flags added.
     * decodeLevel again depends on is4D().
     */
    public boolean getCodeParamsCode39(Code39 p) {
        if(p == null) {
            return false;
        }
        p.minLength          = this.getInt("code_params_code39_min_length");
        p.maxLength          = this.getInt("code_params_code39_max_length");
        p.verifyCheckDigit   = this.getBoolean("code_params_code39_verify_check_digit");
        p.reportCheckDigit   = this.getBoolean("code_params_code39_report_check_digit");
        p.reportStartStopCode= this.getBoolean("code_params_code39_report_start_stop_code");
        p.fullAsciiConversion= this.getBoolean("code_params_code39_full_ascii_conversion");
        p.marginCheck        = this.getEnum(ClassMarginCheck.class, "code_params_code39_margin_check");
        p.decodeMatchCount   = this.getInt("code_params_code39_decode_match_count");

        if(ModelUtil.is4D()) {
            p.decodeLevel = this.getEnum(Code39.ClassDecodeLevel.class, "code_params_code39_decode_level");
        }

        return true;
    }

    /**
     * Interleaved-type reader: length bounds, the two check-digit flags, margin check and match
     * count, with no model branches.
     */
    public boolean getCodeParamsItf(Itf p) {
        if(p == null) {
            return false;
        }
        p.minLength             = this.getInt("code_params_itf_min_length");
        p.maxLength             = this.getInt("code_params_itf_max_length");
        p.verifyCheckDigit      = this.getBoolean("code_params_itf_verify_check_digit");
        p.reportCheckDigit      = this.getBoolean("code_params_itf_report_check_digit");

        p.marginCheck           = this.getEnum(ClassMarginCheck.class, "code_params_itf_margin_check");
        p.decodeMatchCount      = this.getInt("code_params_itf_decode_match_count");


        return true;
    }

    /**
     * Besides the overall length bounds, it reads a row-count range that applies to the expanded
     * stacked variant, plus one enable flag for each DataBar variant.
     */
    public boolean getCodeParamsGs1Databar(Gs1Databar p) {
        if(p == null) {
            return false;
        }
        p.minLength                        = this.getInt("code_params_gs1_databar_min_length");
        p.maxLength                        = this.getInt("code_params_gs1_databar_max_length");
        p.gs1DatabarExpanded               = this.getBoolean("code_params_gs1_databar_gs1_databar_expanded");
        p.gs1DatabarExpandStacked          = this.getBoolean("code_params_gs1_databar_gs1_databar_expand_stacked");
        p.gs1DatabarExpandStackedMinNumberOfRows = this.getInt("code_params_gs1_databar_gs1_databar_expand_stacked_min_number_of_rows");
        p.gs1DatabarExpandStackedMaxNumberOfRows = this.getInt("code_params_gs1_databar_gs1_databar_expand_stacked_max_number_of_rows");
        p.gs1DatabarLimited                = this.getBoolean("code_params_gs1_databar_gs1_databar_limited");
        p.gs1Databar                       = this.getBoolean("code_params_gs1_databar_gs1_databar");
        p.gs1DatabarStacked                = this.getBoolean("code_params_gs1_databar_gs1_databar_stacked");
        p.decodeMatchCount                 = this.getInt("code_params_gs1_databar_decode_match_count");

        return true;
    }

    /**
     * gs1type goes through the remap table: stored 0 and 1 both give the first constant, and
     * stored 2 gives the second.
     */
    public boolean getCodeParamsDatamatrix(Datamatrix p) {
        if(p == null) {
            return false;
        }
        p.minLength   = this.getInt("code_params_datamatrix_min_length");
        p.maxLength   = this.getInt("code_params_datamatrix_max_length");
        p.gs1type     = this.getEnum(Datamatrix.GS1Type.class, "code_params_datamatrix_gs1_type");
        p.rectangular = this.getBoolean("code_params_datamatrix_rectangular");
        p.eci         = this.getBoolean("code_params_datamatrix_eci");
        p.dmre        = this.getBoolean("code_params_datamatrix_dmre");

        return true;
    }

    /**
     * gs1type uses the same three-entry remap as Datamatrix. relaxMisreadCheck is filled only on
     * is4D() models.
     */
    public boolean getCodeParamsQrCode(QrCode p) {
        if(p == null) {
            return false;
        }
        p.minLength          = this.getInt("code_params_qrcode_min_length");
        p.maxLength          = this.getInt("code_params_qrcode_max_length");
        p.gs1type            = this.getEnum(QrCode.GS1Type.class, "code_params_qrcode_gs1_type");
        p.microQr            = this.getBoolean("code_params_qrcode_micro_qr");
        p.eci                = this.getBoolean("code_params_qrcode_eci");

        if(ModelUtil.is4D()) {
            p.relaxMisreadCheck  = this.getBoolean("code_params_qrcode_relax_misread_check");
        }

        return true;
    }

    /**
     * The decode type is read on every model; decodeLevel and checkCodewordNum are read only when
     * is4D() holds.
     */
    public boolean getCodeParamsPdf417(Pdf417 p) {
        if(p == null) {
            return false;
        }
        p.minLength    = this.getInt("code_params_pdf417_min_length");
        p.maxLength    = this.getInt("code_params_pdf417_max_length");
        p.type         = this.getEnum(Pdf417.DecodeType.class, "code_params_pdf417_type");

        if(ModelUtil.is4D()) {
            p.decodeLevel     = this.getEnum(Pdf417.ClassDecodeLevel.class, "code_params_pdf417_decode_level");
            p.checkCodewordNum= this.getBoolean("code_params_pdf417_check_codeword_num");
        }

        return true;
    }

    /**
     * Its keys begin with code_param_maxi rather than code_params_, so they must match the
     * service's key names exactly as written.
     */
    public boolean getCodeParamsMaxi(Maxi maxi) {
        if(maxi == null) {
            return false;
        }

        maxi.minLength = this.getInt("code_param_maxi_min_length");
        maxi.maxLength = this.getInt("code_param_maxi_max_length");

        return true;
    }

    /**
     * Reads the length bounds, both check-digit flags, margin check and match count.
     */
    public boolean getCodeParamsIndustrial2Of5(Industrial2Of5 p) {
        if(p == null) {
            return false;
        }
        p.minLength                  = this.getInt("code_params_industrial2of5_min_length");
        p.maxLength                  = this.getInt("code_params_industrial2of5_max_length");
        p.verifyCheckDigit           = this.getBoolean("code_params_industrial2of5_verify_check_digit");
        p.reportCheckDigit           = this.getBoolean("code_params_industrial2of5_report_check_digit");
        p.marginCheck                = this.getEnum(ClassMarginCheck.class, "code_params_industrial2of5_margin_check");
        p.decodeMatchCount           = this.getInt("code_params_industrial2of5_decode_match_count");

        return true;
    }

    /**
     * Both the check-digit type and the start/stop reporting are enums converted by plain ordinal;
     * clsiConversion is a separate boolean.
     */
    public boolean getCodeParamsCodabarNw7(CodabarNw7 p) {
        if(p == null) {
            return false;
        }
        p.minLength                 = this.getInt("code_params_codabar_nw7_min_length");
        p.maxLength                 = this.getInt("code_params_codabar_nw7_max_length");
        p.checkDigitType            = this.getEnum(CodabarNw7.CheckDigitType.class, "code_params_codabar_nw7_check_digit_type");
        p.reportCheckDigit          = this.getBoolean("code_params_codabar_nw7_report_check_digit");
        p.reportStartStopCode       = this.getEnum(CodabarNw7.ReportStartStopCode.class, "code_params_codabar_nw7_report_start_stop_code");
        p.clsiConversion            = this.getBoolean("code_params_codabar_nw7_clsi_conversion");
        p.marginCheck               = this.getEnum(ClassMarginCheck.class, "code_params_codabar_nw7_margin_check");
        p.decodeMatchCount          = this.getInt("code_params_codabar_nw7_decode_match_count");

        return true;
    }

    /**
     * Reads only the length bounds, margin check and match count.
     */
    public boolean getCodeParamsCoop2Of5(Coop2Of5 p) {
        if(p == null) {
            return false;
        }
        p.minLength             = this.getInt("code_params_coop2of5_min_length");
        p.maxLength             = this.getInt("code_params_coop2of5_max_length");
        p.marginCheck           = this.getEnum(ClassMarginCheck.class, "code_params_coop2of5_margin_check");
        p.decodeMatchCount      = this.getInt("code_params_coop2of5_decode_match_count");

        return true;
    }

    /**
     * Same four fields as the Coop2Of5 reader, under code93 keys.
     */
    public boolean getCodeParamsCode93(Code93 p) {
        if(p == null) {
            return false;
        }
        p.minLength             = this.getInt("code_params_code93_min_length");
        p.maxLength             = this.getInt("code_params_code93_max_length");
        p.marginCheck           = this.getEnum(ClassMarginCheck.class, "code_params_code93_margin_check");
        p.decodeMatchCount      = this.getInt("code_params_code93_decode_match_count");

        return true;
    }

    /**
     * A single enum is read, from a key named cc_abc_gs1_128_comp_type.
     */
    public boolean getCodeParamsCompositeGs1_128(CompositeGs1_128 p) {
        if(p == null) {
            return false;
        }
        p.type = this.getEnum(CompositeGs1_128.DecodeType.class, "code_params_cc_abc_gs1_128_comp_type");

        return true;
    }

    /**
     * Reads the length bounds and two postal-family enable flags.
     */
    public boolean getCodeParamsPostal(Postal p) {
        if(p == null) {
            return false;
        }

        p.minLength                 = this.getInt("code_params_postal_min_length");
        p.maxLength                 = this.getInt("code_params_postal_max_length");
        p.intelligentMailBarcodes   = this.getBoolean("code_params_postal_intelligent_mail_barcodes");
        p.japanPostCodes            = this.getBoolean("code_params_postal_japan_post_codes");

        return true;
    }

    /**
     * Reads only the min and max length.
     */
    public boolean getCodeParamsAztec(Aztec p) {
        if(p == null) {
            return false;
        }
        p.minLength             = this.getInt("code_params_aztec_min_length");
        p.maxLength             = this.getInt("code_params_aztec_max_length");

        return true;
    }

    /**
     * Fills every OCR sub-object in order: target, multi-target, string format, date input, string
     * output, date output and detection. Extra detection settings are read only on is4D() models.
     * All four substring types are read regardless of substringCounts.
     */
    public boolean getCodeParamsOcr(Ocr p) {
        if(p == null) {
            return false;
        }
        //target
        p.ocrTarget.substringCounts       = this.getInt("code_params_ocr_substring_counts");
        p.ocrTarget.substring1Type        = this.getEnum(Ocr.SubstringType.class,      "code_params_ocr_substring_string_1_type");
        p.ocrTarget.substring2Type        = this.getEnum(Ocr.SubstringType.class,      "code_params_ocr_substring_string_2_type");
        p.ocrTarget.substring3Type        = this.getEnum(Ocr.SubstringType.class,      "code_params_ocr_substring_string_3_type");
        p.ocrTarget.substring4Type        = this.getEnum(Ocr.SubstringType.class,      "code_params_ocr_substring_string_4_type");

        //multi target
        p.ocrMultiTarget.substringArrangement  = this.getEnum(Ocr.SubstringArrangement.class,"code_params_ocr_multitarget_arrangement");
        // The multi-target separator is read as an int, separately from the flag that enables it.
        p.ocrMultiTarget.separatorEnable       = this.getBoolean("code_params_ocr_multitarget_output_format_separator_enable");
        p.ocrMultiTarget.separator             = this.getInt("code_params_ocr_multitarget_output_format_separator");

        //string format
        p.ocrStringFormat.format          = this.getString("code_params_ocr_string_format");

        //date input
        p.ocrDateInput.dateFrom              = this.getString("code_params_ocr_date_input_date_from");
        // The date range bounds stay as strings; nothing here parses or validates them.
        p.ocrDateInput.dateTo                = this.getString("code_params_ocr_date_input_date_to");
        p.ocrDateInput.yearMonthDateOrder    = this.getEnum(Ocr.YearMonthDateInputOrder.class,      "code_params_ocr_date_input_year_month_date_order");

        // Each accepted input separator is its own boolean, so several can be enabled at once.
        p.ocrDateInput.separator.slash         = this.getBoolean("code_params_ocr_date_input_separator_slash");
        p.ocrDateInput.separator.period        = this.getBoolean("code_params_ocr_date_input_separator_period");
        p.ocrDateInput.separator.hyphen        = this.getBoolean("code_params_ocr_date_input_separator_hyphen");
        p.ocrDateInput.separator.space         = this.getBoolean("code_params_ocr_date_input_separator_space");
        p.ocrDateInput.separator.no_separator  = this.getBoolean("code_params_ocr_date_input_separator_no_separator");
        p.ocrDateInput.separator.nen_getsu     = this.getBoolean("code_params_ocr_date_input_separator_nen_getsu");
        p.ocrDateInput.one_digit_month_date    = this.getEnum(Ocr.OneDigitMonthDate.class,      "code_params_ocr_date_input_1_digit_month_date");

        p.ocrDateInput.year.format                  = this.getEnum(Ocr.YearFormat.class,      "code_params_ocr_date_input_year_format");
        p.ocrDateInput.year.treatYYasJPNCalendar    = this.getEnum(Ocr.YearJPN_Calendar.class,"code_params_ocr_date_input_treat_yy_as_jpn_calendar");
        // Two calendar ranges are read, each made of from, to and start-year ints, with no
        // ordering check between them.
        p.ocrDateInput.year.jpnCalendar1.rangeFrom  = this.getInt("code_params_ocr_date_input_jpn_calendar_1_range_from");
        p.ocrDateInput.year.jpnCalendar1.rangeTo    = this.getInt("code_params_ocr_date_input_jpn_calendar_1_range_to");
        p.ocrDateInput.year.jpnCalendar1.startYear  = this.getInt("code_params_ocr_date_input_jpn_calendar_1_start_year");
        p.ocrDateInput.year.jpnCalendar2.rangeFrom  = this.getInt("code_params_ocr_date_input_jpn_calendar_2_range_from");
        p.ocrDateInput.year.jpnCalendar2.rangeTo    = this.getInt("code_params_ocr_date_input_jpn_calendar_2_range_to");
        p.ocrDateInput.year.jpnCalendar2.startYear  = this.getInt("code_params_ocr_date_input_jpn_calendar_2_start_year");

        p.ocrDateInput.month.monthInEnglish         = this.getEnum(Ocr.MonthInEnglish.class, "code_params_ocr_date_input_month_in_english");

        p.ocrDateInput.date.format                      = this.getEnum(Ocr.DateFormat.class, "code_params_ocr_date_input_date_format");
        // An enable flag followed by three int values, each from its own key.
        p.ocrDateInput.date.jochuge.enable              = this.getBoolean("code_params_ocr_date_input_date_jochuge_enable");
        p.ocrDateInput.date.jochuge.jo_date             = this.getInt("code_params_ocr_date_input_date_jo_date");
        p.ocrDateInput.date.jochuge.chu_date            = this.getInt("code_params_ocr_date_input_date_chu_date");
        p.ocrDateInput.date.jochuge.ge_date             = this.getInt("code_params_ocr_date_input_date_ge_date");


        //string output
        p.ocrStringOutput.removeSpaces         =  this.getBoolean("code_params_ocr_string_output_remove_spaces");
        p.ocrStringOutput.removeMarks          =  this.getBoolean("code_params_ocr_string_output_remove_marks");
        p.ocrStringOutput.trimmingWordLists    =  this.getString("code_params_ocr_string_output_trimming_word_lists");

        //date output
        p.ocrDateOutput.yearMonthDateOutputOrder = this.getEnum(Ocr.YearMonthDateOutputOrder.class, "code_params_ocr_date_output_year_month_date_order");
        p.ocrDateOutput.separator                = this.getEnum(Ocr.DateOutputSeparator.class   , "code_params_ocr_date_output_separator");

        //detection
        p.ocrDetection.confidenceLevel.successAlertBoundary = this.getInt("code_params_ocr_detection_success_alert_boundary");
        p.ocrDetection.confidenceLevel.alertFailureBoundary = this.getInt("code_params_ocr_detection_alert_failure_boundary");
        p.ocrDetection.colorInversion                 = this.getEnum(Ocr.ColorInversion.class, "code_params_ocr_detection_color_inversion");
        p.ocrDetection.stringRotation                 = this.getEnum(Ocr.StringRotation.class, "code_params_ocr_detection_string_rotation");
        p.ocrDetection.heightVariation                = this.getBoolean("code_params_ocr_detection_height_variation");
        p.ocrDetection.backgroundIrregularLevel       = this.getEnum(Ocr.BackgroundIrregularLevel.class, "code_params_ocr_detection_background_irregular_level");
        p.ocrDetection.noMarginAtTopOrBottom          = this.getBoolean("code_params_ocr_detection_no_margin_at_top_or_bottom");
        p.ocrDetection.charactersCrossingOverLines    = this.getBoolean("code_params_ocr_detection_characters_crossing_over_lines");
        p.ocrDetection.horizontallyContactingCharacters = this.getBoolean("code_params_ocr_detection_horizontally_contacting_characters");
        p.ocrDetection.verticallyContactingCharacters = this.getBoolean("code_params_ocr_detection_vertically_contacting_characters");

        // The valid camera string, mode, check count, the two special-mode flags, the detection
        // area and the engine version are read only when is4D() holds; otherwise they keep their
        // prior values.
        if(ModelUtil.is4D()) {
            p.ocrDetection.validCamera = this.getString("code_params_ocr_detection_valid_camera");
            p.ocrDetection.mode = this.getEnum(OcrDetection.Mode.class, "code_params_ocr_detection_mode");
            p.ocrDetection.checkCount = this.getInt("code_params_ocr_detection_check_count");
            p.ocrDetection.sevenSegmentMode = this.getBoolean("code_params_ocr_detection_seven_seg_mode");
            p.ocrDetection.handWrittenMode = this.getBoolean("code_params_ocr_detection_hand_written_mode");
            p.ocrDetection.decodeArea = this.getEnum(OcrDetection.OcrDetectionArea.class, "code_params_ocr_detection_detection_area");
            p.ocrDetection.detectionEngineVersion = this.getEnum(OcrDetection.DetectionEngine.class, "code_params_ocr_detection_detection_engine_version");
        }

        return true;
    }

    /**
     * Reads the trim mode with its start position and length, the hex and AIM-ID flags, the prefix
     * and suffix strings, and the character-set encoding enum.
     */
    public boolean getDataFormat(DataFormat p) {
        if(p == null){
            return false;
        }

        p.trim.trimMode    = this.getEnum(Trim.TrimMode.class, "data_format_trim_mode");
        p.trim.startPosition = getInt("data_format_trim_start_position");
        p.trim.length        = getInt("data_format_trim_length");
        p.hexConversion    = this.getBoolean("data_format_hex_conversion");
        p.prefixAimId      = this.getBoolean("data_format_prefix_aim_id");
        p.prefix           = this.getString("data_format_prefix");
        p.suffix           = this.getString("data_format_suffix");
        p.characterSetEncoding = this.getEnum(DataFormat.Encoding.class, "data_format_character_set_encoding");

        return true;

    }

    /**
     * Fills three output groups in turn: keystroke delivery, multi-code collection ordering and
     * separators, and intent delivery with its extra-key names.
     */
    public boolean getDataOutput(DataOutput p) {

        if(p == null) {
            return false;
        }

        p.keyStrokeOutput.enabled    = this.getBoolean("data_output_keystroke_enabled");
        p.keyStrokeOutput.terminator = this.getEnum(KeyStrokeOutput.Terminator.class, "data_output_keystroke_terminator");
        p.keyStrokeOutput.keyEventDelay = this.getInt("data_output_keystroke_key_event_delay");
        p.keyStrokeOutput.deliveryType = this.getEnum(KeyStrokeOutput.DeliveryType.class, "data_output_keystroke_delivery_type");
        p.keyStrokeOutput.keyEventConversion = this.getString("data_output_keystroke_key_event_convert");

        p.collection.order          = this.getString("data_output_code_order");
        p.collection.subOrder       = this.getString("data_output_code_sub_order");
        // The class is fully qualified because Collection already names the imported
        // scanParams.Collection type in this file.
        p.collection.separator      = this.getEnum(com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection.CodeSeparator.class, "data_output_code_separator");
        p.collection.anyCharacter   = this.getString("data_format_code_separator");


        // interDelay is a raw int read from its own key, with no range check here.
        p.collection.interDelay     = this.getInt("data_output_code_inter_delay");

        // The intent target and extra-key names come back as raw strings, each "" if its read
        // fails.
        p.intentOutput.enabled      = this.getBoolean("data_output_intent_enabled");
        p.intentOutput.action       = this.getString("data_output_intent_action");
        p.intentOutput.category     = this.getString("data_output_intent_category");
        p.intentOutput.component    = this.getString("data_output_intent_component");
        p.intentOutput.className    = this.getString("data_output_intent_class");
        p.intentOutput.deliveryType = this.getEnum(IntentOutput.DeliveryType.class, "data_output_intent_delivery_type");
        p.intentOutput.keyCodeType  = this.getString("data_output_intent_key_code_type");
        p.intentOutput.keyRawData   = this.getString("data_output_intent_key_raw_data");
        p.intentOutput.keyData      = this.getString("data_output_intent_key_data");

        return true;
    }

    /**
     * Reads five feedback groups. Success, ocrAlert, error and trigger each carry sound, tone,
     * vibrator, LED and an on/off/repeat pattern. dataSend has no pattern, and ocrAlert adds a
     * result mode. The last read stores the image-save choice under success.
     */
    public boolean getUserFeedback(UserFeedback p){
        if(p == null) {
            return false;
        }

        p.success.sound            =  this.getEnum(FeedbackParams.SoundType.class, "user_feedback_success_sound");
        p.success.soundTone        =  this.getInt("user_feedback_success_sound_tone");
        p.success.vibrator         =  this.getBoolean("user_feedback_success_vibrator");
        p.success.led              =  this.getEnum(FeedbackParams.Led.class, "user_feedback_success_led");
        p.success.pattern.onPeriod =  this.getInt("user_feedback_success_on_period");
        p.success.pattern.offPeriod=  this.getInt("user_feedback_success_off_period");
        p.success.pattern.repeatCount =  this.getInt("user_feedback_success_repeat_count");

        p.ocrAlert.sound           =  this.getEnum(FeedbackParams.SoundType.class, "user_feedback_alert_sound");
        p.ocrAlert.soundTone       =  this.getInt("user_feedback_alert_sound_tone");
        p.ocrAlert.vibrator        =  this.getBoolean("user_feedback_alert_vibrator");
        p.ocrAlert.led             =  this.getEnum(FeedbackParams.Led.class, "user_feedback_alert_led");
        p.ocrAlert.pattern.onPeriod    =  this.getInt("user_feedback_alert_on_period");
        p.ocrAlert.pattern.offPeriod   =  this.getInt("user_feedback_alert_off_period");
        p.ocrAlert.pattern.repeatCount =  this.getInt("user_feedback_alert_repeat_count");
        p.ocrAlert.resultMode          =  this.getEnum(OcrAlert.ResultMode.class, "user_feedback_alert_ocr_result_check_display");

        p.error.sound            =  this.getEnum(FeedbackParams.SoundType.class, "user_feedback_error_sound");
        p.error.soundTone        =  this.getInt("user_feedback_error_sound_tone");
        p.error.vibrator         =  this.getBoolean("user_feedback_error_vibrator");
        p.error.led              =  this.getEnum(FeedbackParams.Led.class, "user_feedback_error_led");
        p.error.pattern.onPeriod =  this.getInt("user_feedback_error_on_period");
        p.error.pattern.offPeriod=  this.getInt("user_feedback_error_off_period");
        p.error.pattern.repeatCount =  this.getInt("user_feedback_error_repeat_count");

        p.dataSend.sound        = this.getEnum(FeedbackParams.SoundType.class, "user_feedback_data_send_sound");
        p.dataSend.soundTone    = this.getInt("user_feedback_data_send_sound_tone");
        p.dataSend.vibrator     = this.getBoolean("user_feedback_data_send_vibrator");
        p.dataSend.led          = this.getEnum(FeedbackParams.Led.class, "user_feedback_data_send_led");

        p.trigger.sound           =  this.getEnum(FeedbackParams.SoundType.class, "user_feedback_trigger_sound");
        p.trigger.soundTone       =  this.getInt("user_feedback_trigger_sound_tone");
        p.trigger.vibrator        =  this.getBoolean("user_feedback_trigger_vibrator");
        p.trigger.led             =  this.getEnum(FeedbackParams.Led.class, "user_feedback_trigger_led");
        p.trigger.pattern.onPeriod =  this.getInt("user_feedback_trigger_on_period");
        p.trigger.pattern.offPeriod=  this.getInt("user_feedback_trigger_off_period");
        p.trigger.pattern.repeatCount =  this.getInt("user_feedback_trigger_repeat_count");

        // The image-save setting lives under the success feedback object but is read from a
        // data_output_ key.
        p.success.image.save = this.getEnum(ImageOutput.Save.class, "data_output_image_save");

        return true;
    }

    /**
     * The beginEdit() call must succeed before "ocr.activated" is read. If it returns false, a
     * plain Exception is thrown and endEdit() is not called. A RemoteException from beginEdit()
     * itself propagates through the throws clause, while a failure in endEdit() is only printed.
     * The read goes through getBoolean, so a failed read reports the licence as not activated.
     */
    public boolean isEnabledOcrLicence() throws Exception {
        boolean retval = false;

        if(!mService.beginEdit()) {

            throw new Exception("Fail begin edit");

        }

        retval = this.getBoolean("ocr.activated");
        try {
            mService.endEdit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return  retval;
    }

    /**
     * Same beginEdit/read/endEdit sequence as isEnabledOcrLicence, but it reads the
     * "ocr2.activated" key.
     */
    public boolean isEnabledOcr2Licence() throws Exception {
        boolean retval = false;

        if(!mService.beginEdit()) {

            throw new Exception("Fail begin edit");

        }

        retval = this.getBoolean("ocr2.activated");
        try {
            mService.endEdit();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return  retval;
    }

    /**
     * Reads the live-view mode, transparency enum, full-area and focus-bar flags, then position
     * (top, left) and size (height, width) as raw ints, with no bounds checking against the
     * screen.
     */
    public boolean getFloattrigParams(FloattrigParams p) {
        if(p==null){
            return false;
        }

        p.liveview.mode = this.getBoolean("floattrig_params_liveview_mode");
        p.liveview.transparent = this.getEnum(Liveview.Transparent.class, "floattrig_params_liveview_transparent");
        p.liveview.fullImageArea = this.getBoolean("floattrig_params_liveview_full_image_area");
        p.liveview.focusbar = this.getBoolean("floattrig_params_liveview_focusbar");

        p.liveviewPosition.top = this.getInt("floattrig_params_liveview_position_top");
        p.liveviewPosition.left = this.getInt("floattrig_params_liveview_position_left");

        p.liveviewSize.height = this.getInt("floattrig_params_liveview_size_height");
        p.liveviewSize.width  = this.getInt("floattrig_params_liveview_size_width");

        return true;
    }

}
