/*
 * Validates scanner configuration objects field by field by asking a remote scan service whether
 * each value is acceptable, and collects the keys of the rejected values. Each public checkX
 * method builds a new list, calls an overloaded check for each field in a fixed order, and returns
 * the failing keys in that order. The overload is chosen by the field's static type: int and
 * String values go to the service, enum values are only tested for null without contacting the
 * service, and boolean values are not tested at all. Some fields are checked only on the models
 * that ModelUtil reports. The service must be set with setService before any check that reaches
 * it, and a failed remote call is printed and then treated as acceptance.
 */
package com.fendelin.autoid.sdk.scan.util;

import android.os.RemoteException;
import android.util.Log;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.scan.IScanManagerService;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.UpdateParam;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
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
import com.fendelin.autoid.sdk.scan.scanparams.ocr.OcrDetection;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks parameter values against the ranges accepted by the scan service.
 * RemoteExceptions from the service are caught and not rethrown.
 */
public class ScanManagerCheckUtil {
    /**
     * Log tag used by the error logged when the OCR engine version is reset and by the debug line
     * in checkDataFormat.
     */
    private static final String TAG = "ScanManagerCheckUtil";

    /**
     * Written into the caller's OcrDetection when the service rejects its engine version on a 4D
     * model, and printed in that log message.
     */
    private static final OcrDetection.DetectionEngine DEFAULT_ENGINE_VERSION =
            OcrDetection.DetectionEngine.VERSION_2;

    /**
     * Starts as null, so any check that calls the service before setService throws
     * NullPointerException. Enum and boolean checks never touch it and work without a service.
     */
    private IScanManagerService mService;


    /**
     * Every later check uses this reference. Passing null puts the object back in its initial
     * state, where service-backed checks throw.
     */
    public void setService(IScanManagerService service){
        mService = service;
    }
    
    /**
     * check int parameter
     * @param key
     * @param value
     * @param errors
     */
    private void check(String key, int value, ArrayList<String> errors){
        // The key is added only when the service returns false. A RemoteException is printed and
        // the key is left out, so a failed call reads as acceptance. For example, if the service
        // rejects 0 for "code_params_itf_min_length", that key is appended once.
        try{
            if (!mService.checkIntParam(key,value)){
                errors.add(key);
            }
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * check string parameter
     * @param key
     * @param value
     * @param errors
     */
    private void check(String key, String value, ArrayList<String> errors){
        // Same rule as the int check: add on false, stay silent on RemoteException. A null String
        // is passed through unchanged, so whether null is accepted is decided by the service.
        try{
            if (!mService.checkStringParam(key,value)){
                errors.add(key);
            }
        }catch (RemoteException e){
            e.printStackTrace();
        }
    }

    /**
     * check a list of parameters at the service
     * @param values
     * @return Error key list
     */
    public ArrayList<String> checkParams(List<UpdateParam> values) {
        // Unlike the per-field checks, the service judges the whole list in one call and returns
        // the rejected keys itself. On RemoteException the empty list is returned, which cannot be
        // told apart from a list that was fully accepted.
        ArrayList<String> errors = new ArrayList<>();
        try{
            errors.addAll(mService.checkParams(values));
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return errors;
    }

    /**
     * check scan_setting_scan_params set of scan
     * @param scanParams
     * @return Error key list
     */
    public ArrayList<String> checkScanParams(ScanParams scanParams){
        // scanParams and each nested group (trigger, target, collection, decoder, aimer, and
        // camera on DD models) are dereferenced directly, so a null anywhere along the path throws
        // NullPointerException before the list is returned.
        ArrayList<String> errors = new ArrayList<>();

        // Keys are appended in call order. If only trigger mode and decode area are rejected, the
        // result is ["scan_params_trigger_trigger_mode", "scan_params_target_decode_area"].
        check("scan_params_trigger_trigger_mode",scanParams.trigger.triggerMode, errors);
        check("scan_params_trigger_scanning_timeout",scanParams.trigger.scannerTimeout, errors);
        check("scan_params_trigger_presentation_scanning_timeout",scanParams.trigger.scannerRendencyTimeout, errors);
        // The aimer target takes the enum overload, which adds the key only when the value is
        // null. The model rule on the next line cannot add it a second time, because null never
        // equals CENTER_POINT_WHEN_PRE_AIMER. A non-null CENTER_POINT_WHEN_PRE_AIMER on a model
        // that is not 4DE passes here and is added by the next line instead.
        check("scan_params_target_aimer_target",scanParams.target.aimerTarget,errors);
        isValidAimerTarget("scan_params_target_aimer_target" ,scanParams.target.aimerTarget,errors);
        check("scan_params_target_decode_area",scanParams.target.decodeArea, errors);
        check("scan_params_target_scanning_format",scanParams.target.scanningFormat, errors);
        check("scan_params_collection_method",scanParams.collection.method, errors);
        check("scan_params_collection_code_count_accumulate",scanParams.collection.codeCountAccumulate, errors);
        check("scan_params_collection_code_count_accumulate_at_once",scanParams.collection.codeCountAccumulateAtOnce, errors);
        check("scan_params_collection_code_count_read_at_once",scanParams.collection.codeCountReadAtOnce, errors);
        check("scan_params_collection_search_timeout",scanParams.collection.searchTimeout, errors);
        check("scan_params_collection_redundancy_timeout",scanParams.collection.redundancyTimeout, errors);
        check("scan_params_decoder_color_inversion",scanParams.decoder.colorInversion, errors);
        check("scan_params_decoder_mirror",scanParams.decoder.mirrorInversion, errors);
        check("scan_params_decoder_scanning_level",scanParams.decoder.scanningLevel, errors);
        check("scan_params_decoder_filter_setting",scanParams.decoder.filterSetting, errors);
        check("scan_params_decoder_check_count",scanParams.decoder.checkCount, errors);
        check("scan_params_decoder_illumination_led",scanParams.decoder.illuminationLed, errors);
        check("scan_params_aimer_aimer_timeout",scanParams.aimer.aimerTimeout, errors);
        // readDistance is sent to the service only when is4D is true. On other models its value is
        // never examined.
        if(ModelUtil.is4D()){
            check("scan_params_target_read_distance",scanParams.target.readDistance, errors);
        }
        // These five fields are checked only when isDD is true. The 4D and DD tests are
        // independent, so a model that reports both gets both groups checked.
        if(ModelUtil.isDD()){
            check("scan_params_aimer_aimer_led",scanParams.aimer.aimerLed, errors);
            check("scan_params_camera_camera_type",scanParams.camera.cameraType, errors);
            check("scan_params_camera_capture_mode",scanParams.camera.captureMode, errors);
            check("scan_params_camera_focus",scanParams.camera.focus, errors);
            check("scan_params_camera_camera_access_other_than_scanner",scanParams.camera.cameraAccessOtherThanScanner, errors);
        }
        return errors;
    }

    /**
     * check scan_setting_code_params_upc_ean_jan set of scan
     * @param upcEanJan
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsUpcEanJan(UpcEanJan upcEanJan){
        // Two independent checks. A null upcEanJan throws NullPointerException rather than
        // returning errors, and the same holds for every code-parameter method below.
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_upc_ean_jan_decode_match_count", upcEanJan.decodeMatchCount, errors);
        check("code_params_upc_ean_jan_margin_check", upcEanJan.marginCheck, errors);
        return errors;
    }

    /**
     * check scan_setting_code_params_code128 set of scan
     * @param code128
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsCode128(Code128 code128){
        ArrayList<String> errors = new ArrayList<>();
        // Minimum and maximum length are sent as two separate single-value checks, so any relation
        // between them is left to the service. The same applies to every min/max pair in this
        // file.
        check("code_params_code128_min_length", code128.minLength, errors);
        check("code_params_code128_max_length", code128.maxLength, errors);
        check("code_params_code128_separator_code", code128.separatorCode, errors);
        check("code_params_code128_type", code128.type, errors);
        check("code_params_code128_margin_check", code128.marginCheck, errors);
        check("code_params_code128_decode_match_count", code128.decodeMatchCount, errors);
        // decodeLevel is checked only on 4D models and is skipped everywhere else.
        if(ModelUtil.is4D()){
            check("code_params_code128_decode_level",code128.decodeLevel, errors);
        }
        return errors;
    }

    /**
     * check scan_setting_code_params_code39 set of scan
     * @param code39
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsCode39(Code39 code39){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_code39_min_length", code39.minLength, errors);
        check("code_params_code39_max_length", code39.maxLength, errors);
        check("code_params_code39_decode_match_count", code39.decodeMatchCount, errors);
        check("code_params_code39_margin_check", code39.marginCheck, errors);
        // As with Code128, decodeLevel is part of the checked set only when is4D is true.
        if(ModelUtil.is4D()){
            check("code_params_code39_decode_level", code39.decodeLevel, errors);
        }
        return errors;
    }

    /**
     * check scan_setting_code_params_itf set of scan
     * @param itf
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsItf(Itf itf){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_itf_min_length", itf.minLength, errors);
        check("code_params_itf_max_length", itf.maxLength, errors);
        check("code_params_itf_decode_match_count", itf.decodeMatchCount, errors);
        check("code_params_itf_margin_check", itf.marginCheck, errors);
        return errors;

    }

    /**
     * check scan_setting_code_params_gs1_databar set of scan
     * @param gs1Databar
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsGs1Databar(Gs1Databar gs1Databar){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_gs1_databar_min_length", gs1Databar.minLength, errors);
        check("code_params_gs1_databar_max_length", gs1Databar.maxLength, errors);
        // The minimum and maximum row counts for expanded stacked symbols are also judged one at a
        // time by the service.
        check("code_params_gs1_databar_gs1_databar_expand_stacked_min_number_of_rows",gs1Databar.gs1DatabarExpandStackedMinNumberOfRows, errors);
        check("code_params_gs1_databar_gs1_databar_expand_stacked_max_number_of_rows",gs1Databar.gs1DatabarExpandStackedMaxNumberOfRows, errors);
        check("code_params_gs1_databar_decode_match_count", gs1Databar.decodeMatchCount, errors);
        return errors;
    }

    /**
     * check scan_setting_code_params_datamatrix set of scan
     * @param datamatrix
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsDatamatrix(Datamatrix datamatrix){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_datamatrix_min_length", datamatrix.minLength, errors);
        check("code_params_datamatrix_max_length", datamatrix.maxLength, errors);
        // The key ends in gs1_type while the field is read from gs1type. The same pairing appears
        // in the QR code check.
        check("code_params_datamatrix_gs1_type", datamatrix.gs1type, errors);
        return errors;

    }

    /**
     * check scan_setting_code_params_qrcode set of scan
     * @param qrCode
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsQrCode(QrCode qrCode){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_qrcode_min_length", qrCode.minLength, errors);
        check("code_params_qrcode_max_length", qrCode.maxLength, errors);
        check("code_params_qrcode_gs1_type", qrCode.gs1type, errors);
        // relaxMisreadCheck is added to the QR checks only on 4D models.
        if(ModelUtil.is4D()){
            check("code_params_qrcode_relax_misread_check", qrCode.relaxMisreadCheck, errors);
        }
        return errors;
    }

    /**
     * check scan_setting_code_params_pdf417 set of scan
     * @param pdf417
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsPdf417(Pdf417 pdf417){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_pdf417_min_length", pdf417.minLength, errors);
        check("code_params_pdf417_max_length", pdf417.maxLength, errors);
        check("code_params_pdf417_type", pdf417.type, errors);
        // Both the check-codeword count and the decode level are 4D-only. On other models this
        // method checks only length and type.
        if(ModelUtil.is4D()){
            check("code_params_pdf417_check_codeword_num", pdf417.checkCodewordNum, errors);
            check("code_params_pdf417_decode_level", pdf417.decodeLevel, errors);
        }
        return errors;
    }

    /**
     * check maxi code params set of scan
     * @param maxi
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsMaxi(Maxi maxi){
        ArrayList<String> errors = new ArrayList<>();
        // The keys here use the code_param_maxi prefix rather than code_params, and are passed to
        // the service exactly as written.
        check("code_param_maxi_min_length", maxi.minLength, errors);
        check("code_param_maxi_max_length", maxi.maxLength, errors);
        return errors;
    }


    /**
     * check scan_setting_code_params_industrial2of5 set of scan
     * @param industrial2Of5
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsIndustrial2Of5(Industrial2Of5 industrial2Of5){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_industrial2of5_min_length", industrial2Of5.minLength, errors);
        check("code_params_industrial2of5_max_length", industrial2Of5.maxLength, errors);
        check("code_params_industrial2of5_decode_match_count", industrial2Of5.decodeMatchCount, errors);
        check("code_params_industrial2of5_margin_check", industrial2Of5.marginCheck, errors);
        return errors;
    }

    /**
     * check scan_setting_code_params_codabar_nw7 set of scan
     * @param codabarNw7
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsCodabarNw7(CodabarNw7 codabarNw7){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_codabar_nw7_min_length", codabarNw7.minLength, errors);
        check("code_params_codabar_nw7_max_length", codabarNw7.maxLength, errors);
        // The check-digit type and the report start/stop setting go through whichever overload
        // matches their field types. If either is a boolean, it reaches the no-op overload and can
        // never add its key.
        check("code_params_codabar_nw7_check_digit_type", codabarNw7.checkDigitType, errors);
        check("code_params_codabar_nw7_report_start_stop_code", codabarNw7.reportStartStopCode, errors);
        check("code_params_codabar_nw7_margin_check", codabarNw7.marginCheck, errors);
        check("code_params_codabar_nw7_decode_match_count", codabarNw7.decodeMatchCount, errors);
        return errors;
    }


    /**
     * check scan_setting_code_params_coop2of5 set of scan
     * @param coop2Of5
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsCoop2Of5(Coop2Of5 coop2Of5){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_coop2of5_min_length", coop2Of5.minLength,errors);
        check("code_params_coop2of5_max_length", coop2Of5.maxLength,errors);
        check("code_params_coop2of5_decode_match_count", coop2Of5.decodeMatchCount, errors);
        check("code_params_coop2of5_margin_check", coop2Of5.marginCheck, errors);
        return errors;
    }

    /**
     * check scan_setting_code_params_code93 set of scan
     * @param code93
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsCode93(Code93 code93){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_code93_min_length", code93.minLength,errors);
        check("code_params_code93_max_length", code93.maxLength,errors);
        check("code_params_code93_decode_match_count", code93.decodeMatchCount, errors);
        check("code_params_code93_margin_check", code93.marginCheck, errors);
        return errors;
    }


    /**
     * check scan_setting_code_params_cc_abc_gs1_128 set of scan
     * @param compositeGs1_128
     * @return Error key list
     */
    public ArrayList<String> checkCodeParamsCompositeGs1_128(CompositeGs1_128 compositeGs1_128){
        ArrayList<String> errors = new ArrayList<>();
        // This set contains a single field, so the result holds either this one key or nothing.
        check("code_params_cc_abc_gs1_128_comp_type",compositeGs1_128.type,errors);
        return errors;
    }

    /**
     * Checks the postal minimum and maximum lengths with the service. A null postal throws
     * NullPointerException.
     */
    public ArrayList<String> checkCodeParamsPostal(Postal postal){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_postal_min_length",postal.minLength,errors);
        check("code_params_postal_max_length",postal.maxLength,errors);
        return errors;
    }

    /**
     * Checks the Aztec minimum and maximum lengths with the service. A null aztec throws
     * NullPointerException.
     */
    public ArrayList<String> checkCodeParamsAztec(Aztec aztec){
        ArrayList<String> errors = new ArrayList<>();
        check("code_params_aztec_min_length",aztec.minLength,errors);
        check("code_params_aztec_max_length",aztec.maxLength,errors);
        return errors;
    }

    /**
     * Walks every nested OCR group (target, multi-target, string format, date input with its year,
     * month and date parts, string output, date output, detection), so each must be non-null. On
     * 4D models this method can also overwrite the caller's detection engine version, which makes
     * it the only check here that modifies its argument.
     */
    public ArrayList<String> checkCodeParamsOcr(Ocr ocr) {
        ArrayList<String> errors = new ArrayList<>();
        // The four per-substring type keys are checked whatever the substring count is. A count
        // that uses fewer substrings still has every type slot examined.
        check("code_params_ocr_substring_counts", ocr.ocrTarget.substringCounts, errors);
        check("code_params_ocr_substring_string_1_type", ocr.ocrTarget.substring1Type, errors);
        check("code_params_ocr_substring_string_2_type", ocr.ocrTarget.substring2Type, errors);
        check("code_params_ocr_substring_string_3_type", ocr.ocrTarget.substring3Type, errors);
        check("code_params_ocr_substring_string_4_type", ocr.ocrTarget.substring4Type, errors);

        check("code_params_ocr_multitarget_arrangement", ocr.ocrMultiTarget.substringArrangement, errors);
        check("code_params_ocr_multitarget_output_format_separator", ocr.ocrMultiTarget.separator, errors);

        check("code_params_ocr_string_format", ocr.ocrStringFormat.format, errors);

        // The date range bounds are each checked alone; whether dateFrom comes before dateTo is
        // not compared here.
        check("code_params_ocr_date_input_date_from", ocr.ocrDateInput.dateFrom, errors);
        check("code_params_ocr_date_input_date_to", ocr.ocrDateInput.dateTo, errors);
        check("code_params_ocr_date_input_year_month_date_order", ocr.ocrDateInput.yearMonthDateOrder, errors);
        check("code_params_ocr_date_input_year_format", ocr.ocrDateInput.year.format, errors);
        check("code_params_ocr_date_input_treat_yy_as_jpn_calendar", ocr.ocrDateInput.year.treatYYasJPNCalendar, errors);
        // Both calendar slots are validated with the same three keys per slot, whether or not
        // two-digit years are treated as calendar years.
        check("code_params_ocr_date_input_jpn_calendar_1_range_from", ocr.ocrDateInput.year.jpnCalendar1.rangeFrom, errors);
        check("code_params_ocr_date_input_jpn_calendar_1_range_to", ocr.ocrDateInput.year.jpnCalendar1.rangeTo, errors);
        check("code_params_ocr_date_input_jpn_calendar_1_start_year", ocr.ocrDateInput.year.jpnCalendar1.startYear, errors);
        check("code_params_ocr_date_input_jpn_calendar_2_range_from", ocr.ocrDateInput.year.jpnCalendar2.rangeFrom, errors);
        check("code_params_ocr_date_input_jpn_calendar_2_range_to", ocr.ocrDateInput.year.jpnCalendar2.rangeTo, errors);
        check("code_params_ocr_date_input_jpn_calendar_2_start_year", ocr.ocrDateInput.year.jpnCalendar2.startYear, errors);
        check("code_params_ocr_date_input_month_in_english", ocr.ocrDateInput.month.monthInEnglish, errors);
        check("code_params_ocr_date_input_date_format", ocr.ocrDateInput.date.format, errors);
        check("code_params_ocr_date_input_date_jo_date", ocr.ocrDateInput.date.jochuge.jo_date, errors);
        check("code_params_ocr_date_input_date_chu_date", ocr.ocrDateInput.date.jochuge.chu_date, errors);
        check("code_params_ocr_date_input_date_ge_date", ocr.ocrDateInput.date.jochuge.ge_date, errors);

        check("code_params_ocr_string_output_trimming_word_lists", ocr.ocrStringOutput.trimmingWordLists, errors);

        check("code_params_ocr_date_output_year_month_date_order", ocr.ocrDateOutput.yearMonthDateOutputOrder, errors);
        check("code_params_ocr_date_output_separator", ocr.ocrDateOutput.separator, errors);

        // The two confidence boundaries are sent separately, so the service sees each value
        // without the other.
        check("code_params_ocr_detection_success_alert_boundary", ocr.ocrDetection.confidenceLevel.successAlertBoundary, errors);
        check("code_params_ocr_detection_alert_failure_boundary", ocr.ocrDetection.confidenceLevel.alertFailureBoundary, errors);
        check("code_params_ocr_detection_color_inversion", ocr.ocrDetection.colorInversion, errors);
        check("code_params_ocr_detection_string_rotation", ocr.ocrDetection.stringRotation, errors);
        check("code_params_ocr_detection_background_irregular_level", ocr.ocrDetection.backgroundIrregularLevel, errors);
        // This date-input key is checked after the detection keys, so in the returned list it
        // follows them, not the other date-input keys.
        check("code_params_ocr_date_input_1_digit_month_date", ocr.ocrDateInput.one_digit_month_date, errors);

        // The camera, check count, area and engine version are examined only on 4D models. On
        // other models the engine version is neither checked nor reset.
        if(ModelUtil.is4D()) {
            check("code_params_ocr_detection_valid_camera", ocr.ocrDetection.validCamera, errors);
            check("code_params_ocr_detection_check_count", ocr.ocrDetection.checkCount, errors);
            check("code_params_ocr_detection_detection_area", ocr.ocrDetection.decodeArea, errors);

            // When a version is present and the service rejects its int value from getValue(), the
            // field is replaced with VERSION_2 instead of being reported. A null version skips the
            // service call. A RemoteException counts as not over the limit, so the value is kept.
            if (ocr.ocrDetection.detectionEngineVersion != null
                    && isOverValueEngineVersion("code_params_ocr_detection_detection_engine_version", ocr.ocrDetection.detectionEngineVersion.getValue())) {
                Log.e(TAG, "checkCodeParamsOcr(): code_params_ocr_detection_detection_engine_version exceeded maximum value; resetting to default: " + DEFAULT_ENGINE_VERSION);
                ocr.ocrDetection.detectionEngineVersion = DEFAULT_ENGINE_VERSION;
            }
            // This is the enum overload, so only null adds the key. Traced: a rejected version is
            // reset to VERSION_2 and leaves no error, an accepted one also leaves none, and a null
            // one is added here.
            check("code_params_ocr_detection_detection_engine_version", ocr.ocrDetection.detectionEngineVersion, errors);
        }
        return errors;
    }


    /**
     * @param key parameter key
     * @param value engine version value
     * @return true if the service rejects the value, false otherwise or on a RemoteException
     */
    private boolean isOverValueEngineVersion(String key, int value){
        // Returns true only when the service answers false. An accepted value and a
        // RemoteException both reach the final false.
        try{
            if (!mService.checkIntParam(key,value)){
                return true;
            }
        }catch (RemoteException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * check data_format_set of scan
     * @param dataFormat
     * @return Error key list
     */
    public ArrayList<String> checkDataFormat(DataFormat dataFormat) {
        // Like every check here, a null dataFormat or a null trim group throws
        // NullPointerException.
        Log.d(TAG, "checkDataFormat()");
        ArrayList<String> errors = new ArrayList<>();
        check("data_format_trim_mode", dataFormat.trim.trimMode, errors);
        check("data_format_trim_start_position", dataFormat.trim.startPosition, errors);
        check("data_format_trim_length", dataFormat.trim.length, errors);
        // Prefix, suffix and encoding go through the overload that matches their field types. For
        // String fields, the service decides whether empty or null text is allowed.
        check("data_format_prefix", dataFormat.prefix, errors);
        check("data_format_suffix", dataFormat.suffix, errors);
        check("data_format_character_set_encoding", dataFormat.characterSetEncoding, errors);
        return errors;
    }

    /**
     * check data_output_set of scan
     * @param dataOutput 
     * @return Error key list
     */
    public ArrayList<String> checkDataOutput(DataOutput dataOutput) {
        ArrayList<String> errors = new ArrayList<>();
        // Covers the keystroke, collection and intent output groups in that order. Each nested
        // object must be non-null, and a rejected field adds its key in this order.
        check("data_output_keystroke_terminator", dataOutput.keyStrokeOutput.terminator, errors);
        check("data_output_keystroke_key_event_delay", dataOutput.keyStrokeOutput.keyEventDelay, errors);
        check("data_output_keystroke_delivery_type", dataOutput.keyStrokeOutput.deliveryType, errors);
        check("data_output_keystroke_key_event_convert", dataOutput.keyStrokeOutput.keyEventConversion, errors);
        check("data_output_code_order", dataOutput.collection.order, errors);
        check("data_output_code_sub_order", dataOutput.collection.subOrder, errors);
        check("data_output_code_separator", dataOutput.collection.separator, errors);
        check("data_output_code_inter_delay", dataOutput.collection.interDelay, errors);
        // The collection's anyCharacter value is reported under this key, so a caller looking for
        // its error must match this exact string.
        check("data_format_code_separator", dataOutput.collection.anyCharacter, errors);
        // The intent action, category, component and class values are each sent as single values.
        // No cross-check between them happens here.
        check("data_output_intent_action", dataOutput.intentOutput.action, errors);
        check("data_output_intent_category", dataOutput.intentOutput.category, errors);
        check("data_output_intent_component", dataOutput.intentOutput.component, errors);
        check("data_output_intent_class", dataOutput.intentOutput.className, errors);
        check("data_output_intent_delivery_type", dataOutput.intentOutput.deliveryType, errors);
        check("data_output_intent_key_code_type", dataOutput.intentOutput.keyCodeType, errors);
        check("data_output_intent_key_raw_data", dataOutput.intentOutput.keyRawData, errors);
        check("data_output_intent_key_data", dataOutput.intentOutput.keyData, errors);
        return errors;
    }

    /**
     * Boolean parameters are not checked.
     */
    private void check(String key, boolean bool, ArrayList<String> errors){

    }

    /**
     * Checks the sound, tone, LED and blink pattern for the success, OCR alert, error and trigger
     * feedback, plus sound and LED for data send. The image-save flag comes last. Every group and
     * pattern object must be non-null.
     */
    public ArrayList<String> checkUserFeedback(UserFeedback userFeedback) {
        ArrayList<String> errors = new ArrayList<>();

        check("user_feedback_success_sound", userFeedback.success.sound, errors);
        check("user_feedback_success_sound_tone", userFeedback.success.soundTone, errors);
        check("user_feedback_success_led", userFeedback.success.led, errors);
        check("user_feedback_success_on_period", userFeedback.success.pattern.onPeriod, errors);
        check("user_feedback_success_off_period", userFeedback.success.pattern.offPeriod, errors);
        check("user_feedback_success_repeat_count", userFeedback.success.pattern.repeatCount, errors);

        // The OCR alert group is reported under the shorter user_feedback_alert prefix, and adds a
        // result-display mode that no other group has.
        check("user_feedback_alert_sound", userFeedback.ocrAlert.sound, errors);
        check("user_feedback_alert_sound_tone", userFeedback.ocrAlert.soundTone, errors);
        check("user_feedback_alert_led", userFeedback.ocrAlert.led, errors);
        check("user_feedback_alert_on_period", userFeedback.ocrAlert.pattern.onPeriod, errors);
        check("user_feedback_alert_off_period", userFeedback.ocrAlert.pattern.offPeriod, errors);
        check("user_feedback_alert_repeat_count", userFeedback.ocrAlert.pattern.repeatCount, errors);
        check("user_feedback_alert_ocr_result_check_display", userFeedback.ocrAlert.resultMode, errors);

        check("user_feedback_error_sound", userFeedback.error.sound, errors);
        check("user_feedback_error_sound_tone", userFeedback.error.soundTone, errors);
        check("user_feedback_error_led", userFeedback.error.led, errors);
        check("user_feedback_error_on_period", userFeedback.error.pattern.onPeriod, errors);
        check("user_feedback_error_off_period", userFeedback.error.pattern.offPeriod, errors);
        check("user_feedback_error_repeat_count", userFeedback.error.pattern.repeatCount, errors);

        // The data-send group has no pattern object, so only sound, tone and LED are checked for
        // it.
        check("user_feedback_data_send_sound", userFeedback.dataSend.sound, errors);
        check("user_feedback_data_send_sound_tone", userFeedback.dataSend.soundTone, errors);
        check("user_feedback_data_send_led", userFeedback.dataSend.led, errors);

        check("user_feedback_trigger_sound", userFeedback.trigger.sound, errors);
        check("user_feedback_trigger_sound_tone", userFeedback.trigger.soundTone, errors);
        check("user_feedback_trigger_led", userFeedback.trigger.led, errors);
        check("user_feedback_trigger_on_period", userFeedback.trigger.pattern.onPeriod, errors);
        check("user_feedback_trigger_off_period", userFeedback.trigger.pattern.offPeriod, errors);
        check("user_feedback_trigger_repeat_count", userFeedback.trigger.pattern.repeatCount, errors);

        // The image-save flag is reported under a data_output key even though it is read from the
        // success feedback group.
        check("data_output_image_save", userFeedback.success.image.save, errors);
        return errors;
    }

    /**
     * check scan_setting_config_group_id
     * @param groupId
     * @return Error key list
     */
    public ArrayList<String> checkConfigGroupId(int groupId) {
        // Wraps a single int check. The list is empty when the service accepts the id or the call
        // fails, and otherwise holds just this key.
        ArrayList<String> errors = new ArrayList<>();
        check("scan_setting_config_group_id", groupId, errors);
        return errors;
    }

    /**
     * check floattrig_params set of scan
     * @param params
     * @return Error key list
     */
    public ArrayList<String> checkFloattrigParams(FloattrigParams params) {
        ArrayList<String> errors = new ArrayList<>();
        // Mode and transparency are checked on every model, while the remaining live-view fields
        // are checked only on DD models.
        check("floattrig_params_liveview_mode", params.liveview.mode, errors);
        check("floattrig_params_liveview_transparent", params.liveview.transparent, errors);

        // Each DD-only field has its own isDD test. All four of these blocks run together or are
        // all skipped, adding up to six keys in this order.
        if(ModelUtil.isDD()) {
            check("floattrig_params_liveview_full_image_area", params.liveview.fullImageArea, errors);
        }

        if(ModelUtil.isDD()) {
            check("floattrig_params_liveview_focusbar", params.liveview.focusbar, errors);
        }

        if(ModelUtil.isDD()){
            check("floattrig_params_liveview_position_top", params.liveviewPosition.top, errors);
        }

        if(ModelUtil.isDD()){
            check("floattrig_params_liveview_position_left", params.liveviewPosition.left, errors);
        }

        if(ModelUtil.isDD()){
            check("floattrig_params_liveview_size_height", params.liveviewSize.height, errors);
        }

        if(ModelUtil.isDD()){
            check("floattrig_params_liveview_size_width", params.liveviewSize.width, errors);
        }

        return errors;
    }

    /**
     * Adds the key to errors if the device is not 4DE and aimer_target is CENTER_POINT_WHEN_PRE_AIMER
     * @param error name key
     * @param aimerTarget aimer_target value
     * @param errors List to add if an error occurs
     */
    private void isValidAimerTarget(String error, Target.AimerTarget aimerTarget, ArrayList<String> errors){
        // Applies only a model rule. It never calls the service, and it adds the key solely for
        // the pre-aimer center-point target on a model where is4DE is false.
        if(!ModelUtil.is4DE() && aimerTarget == Target.AimerTarget.CENTER_POINT_WHEN_PRE_AIMER){
            errors.add(error);
        }
    }


    /**
     * Checks the enum value is valid or not
     * @param key
     * @param value
     * @param errors
     * @param <E>
     */
    private <E extends Enum<E>> void check(String key, E value , ArrayList<String> errors){
        // No service call is made, so any non-null constant passes, whatever range the service
        // would accept.
        if(!isValidEnumMember(value)){
            errors.add(key);    
        }
    }
    
    /**
     * Check that the enum is valid or not
     * null is false
     * @param e
     * @param <E>
     * @return boolean
     */
    public static <E extends Enum<E>> boolean isValidEnumMember(E e){
        // Presence is the only test, so this returns true for every constant of any enum type.
        // Being static, it can be called without an instance or a service.
        if(e == null){
            return false;
        }
        return true;
    }
}
