/*
 * Turns scanner settings objects and single key/value pairs into a flat list of UpdateParam
 * entries, one entry per setting key. Callers pass whole settings objects to the public
 * setParam(Object), which only remembers the latest object of each type. Single values go through
 * addParam, which writes straight into the list. build then walks the remembered objects in a
 * fixed order. Per-type private overloads flatten each object into string keys through the four
 * key/value overloads, which use getParam to update a matching entry or append a new one. Some
 * keys are written only when ModelUtil reports a 4D or DD device.
 */
package com.fendelin.autoid.sdk.scan;

import android.text.TextUtils;
import android.util.Log;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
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
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;

import java.util.ArrayList;
import java.util.List;

/**
 * UpdateParamのBuilder
 */
public class UpdateParamBuilder {

    //====================================================================================================================================
    // メンバー変数
    //====================================================================================================================================
    private static final String TAG = "UpdateParamBuilder";

    /**
     * Entries keyed by setting name. Each key appears at most once, because every write asks
     * getParam first and appends only on a miss. build replaces this reference with a copy and
     * returns that copy. The list a caller receives therefore stays the builder's live list until
     * the next build, and any addParam calls made in between append to or update that very list.
     */
    private List<UpdateParam> mParams = new ArrayList<>();// ビルド中のUpdateParamリスト

    // NOTE: 以下、バーコード定義
    private CodabarNw7 mCodabarNw7;
    /**
     * Each of these fields holds the last object of its type given to setParam(Object). A later
     * call with the same type replaces it without merging. A field left null adds no keys at build
     * time, because its flattening overload returns early.
     */
    private Coop2Of5 mCoop2Of5;
    private Code39 mCode39;
    private Code93 mCode93;
    private Code128 mCode128;
    private CompositeGs1_128 mCompositeGs1_128;
    private Industrial2Of5 mIndustrial2Of5;
    private UpcEanJan mUpcEanJan;
    private Postal mPostal;
    private Itf mItf;
    private Datamatrix mDatamatrix;
    private QrCode mQrCode;
    private Pdf417 mPdf417;
    private Maxi mMaxi;
    private Aztec mAztec;
    private Gs1Databar mGs1Databar;
    private Ocr mOcr;

    // NOTE: 以下、当該コードタイプ、基本パラメタ等の定義
    private ScanParams mScanParams;
    /**
     * The settings sections follow the same rule as the code fields: the last object stored wins,
     * and a null section is skipped during build.
     */
    private CodeType mCodeType;
    private UserFeedback mUserFeedback;
    private DataFormat mDataFormat;
    private DataOutput mDataOutput;
    private FloattrigParams mFloattrigParams;

    /**
     * Sorts the argument into its field by runtime type and returns the builder for chaining.
     * Nothing reaches the list until build runs. An object of a type not listed here is only
     * logged and dropped. A null argument fails every instanceof test and reaches the log
     * statement, where getClass throws NullPointerException out of this method.
     */
    public UpdateParamBuilder setParam(Object obj) {
        if(obj instanceof CodabarNw7) {
            this.mCodabarNw7 = (CodabarNw7) obj;
        } else if(obj instanceof Code39) {
            this.mCode39 = (Code39) obj;
        } else if(obj instanceof Code93) {
            this.mCode93 = (Code93) obj;
        } else if(obj instanceof Code128) {
            this.mCode128 = (Code128) obj;
        } else if(obj instanceof CompositeGs1_128) {
            this.mCompositeGs1_128 = (CompositeGs1_128) obj;
        } else if(obj instanceof Coop2Of5) {
            this.mCoop2Of5 = (Coop2Of5) obj;
        } else if(obj instanceof Datamatrix) {
            this.mDatamatrix = (Datamatrix) obj;
        } else if(obj instanceof Gs1Databar) {
            this.mGs1Databar = (Gs1Databar) obj;
        } else if(obj instanceof Industrial2Of5) {
            this.mIndustrial2Of5 = (Industrial2Of5) obj;
        } else if(obj instanceof Itf) {
            this.mItf = (Itf) obj;
        } else if(obj instanceof Ocr) {
            this.mOcr = (Ocr) obj;
        } else if(obj instanceof Pdf417) {
            this.mPdf417 = (Pdf417) obj;
        } else if(obj instanceof Postal) {
            this.mPostal = (Postal) obj;
        } else if(obj instanceof QrCode) {
            this.mQrCode = (QrCode) obj;
        } else if(obj instanceof UpcEanJan) {
            this.mUpcEanJan = (UpcEanJan) obj;
        } else if(obj instanceof ScanParams) {
            this.mScanParams = (ScanParams) obj;
        } else if(obj instanceof UserFeedback) {
            this.mUserFeedback = (UserFeedback) obj;
        } else if(obj instanceof CodeType) {
            this.mCodeType = (CodeType) obj;
        } else if(obj instanceof DataFormat) {
            this.mDataFormat = (DataFormat) obj;
        } else if(obj instanceof DataOutput) {
            this.mDataOutput = (DataOutput) obj;
        } else if(obj instanceof FloattrigParams) {
            this.mFloattrigParams = (FloattrigParams) obj;
        } else if(obj instanceof Maxi){
            this.mMaxi = (Maxi) obj;
        } else if(obj instanceof Aztec){
            this.mAztec = (Aztec) obj;
        } else {
            Log.e(TAG, "Unknown type: "+ obj.getClass().getSimpleName());
        }
        return this;
    }

    // NOTE: キーを指定して個別に値を設定するメソッド群
    public UpdateParamBuilder addParam(String key, boolean val) {
        // Unlike setParam(Object), each addParam writes to the list at once: a new key is
        // appended, and an existing key has only the value field of this overload's type
        // overwritten. build flattens the stored objects afterwards, so the object's value wins
        // for any key it also writes. For example, addParam("code_params_code39_margin_check", 2)
        // followed by setParam with a Code39 whose marginCheck is its first enum constant leaves
        // the entry's int value at 0 after build.
        setParam(key, val);
        return this;
    }
    /**
     * Use this overload for enum-backed keys, because build writes enums as int ordinals. A value
     * given here for the same key is overwritten as soon as build flattens a stored object that
     * covers it.
     */
    public UpdateParamBuilder addParam(String key, int val) {
        setParam(key, val);
        return this;
    }
    /**
     * Java picks the overload from the argument's static type. addParam(key, 1) therefore reaches
     * the int overload and writes intValue. Pass 1f to write floatValue instead.
     */
    public UpdateParamBuilder addParam(String key, float val) {
        setParam(key, val);
        return this;
    }
    /**
     * A null string is accepted and stored as it is. Keys are compared with TextUtils.equals, so
     * keys must match exactly, including case and the singular or plural prefix used by each
     * flattening method.
     */
    public UpdateParamBuilder addParam(String key, String val) {
        setParam(key, val);
        return this;
    }

    /**
     * Collects every stored settings object into a fresh list of key/value entries and returns it.
     * Each call returns a new list that starts with the entries already present (from addParam or
     * an earlier build), then updates them from the objects currently stored. If any nested field
     * read along the way is null (for example a missing trigger or ocrDetection section), the
     * NullPointerException is caught and the whole build returns null rather than a partial list.
     * Callers must therefore handle a null result.
     */
    public List<UpdateParam> build() {
        // Copies before writing, so this build does not grow the list handed out by the previous
        // build. ArrayList's copy constructor is shallow, though. The UpdateParam entries are
        // still shared with that earlier list, and the value updates made below show up there too.
        mParams = new ArrayList<>(mParams);

        // The catch covers every flattening call. A null nested section or a null enum field in
        // any stored object throws NullPointerException somewhere below. Entries written before
        // the throw stay in mParams and carry over into the next build, even though this call
        // returns null.
        try {
            // 1. 設定済みのパラメータからリストを作成する
            setParam(mCodabarNw7);
            // The order of these calls fixes the order in which new keys are appended. It also
            // decides which value is written last when two sources touch the same key. Each call
            // resolves at compile time to the private overload for the field's declared type. A
            // field type with no private overload would resolve to the public setParam(Object),
            // which only reassigns the field and writes no keys.
            setParam(mCode39);
            setParam(mCode93);
            setParam(mCode128);
            setParam(mCompositeGs1_128);
            setParam(mCoop2Of5);
            setParam(mDatamatrix);
            setParam(mGs1Databar);
            setParam(mIndustrial2Of5);
            setParam(mItf);
            setParam(mOcr);
            setParam(mPdf417);
            setParam(mPostal);
            setParam(mQrCode);
            setParam(mUpcEanJan);
            setParam(mScanParams);
            setParam(mUserFeedback);
            setParam(mCodeType);
            setParam(mDataFormat);
            setParam(mDataOutput);
            setParam(mFloattrigParams);
            setParam(mMaxi);
            setParam(mAztec);
        } catch(NullPointerException e) {
            // 例外発生時はnullを返す
            return null;
        }

        // 2. ビルダのユーザに対して完成したリストを返す
        return mParams;
    }

    //====================================================================================================================================
    // Private methods
    //====================================================================================================================================
    private void setParam(String key, boolean val) {
        // Shared upsert used by every flattening method. getParam looks up the key; a miss appends
        // a new entry, and a hit writes only boolValue, leaving the entry's other value fields
        // untouched. Writing one key through two different overloads therefore changes two fields
        // of the same entry rather than replacing it.
        UpdateParam param = getParam(key);
        if(param == null) {
            // 存在しないので新規に追加
            mParams.add(new UpdateParam(key, val));
        } else {
            param.boolValue = val;
        }
    }

    /**
     * Same upsert as the boolean overload; on a hit only floatValue is written.
     */
    private void setParam(String key, float val) {
        UpdateParam param = getParam(key);
        if(param == null) {
            // 存在しないので新規に追加
            mParams.add(new UpdateParam(key, val));
        } else {
            param.floatValue = val;
        }
    }

    /**
     * Same upsert; on a hit only intValue is written. This is the overload that every ordinal()
     * argument in the flattening methods reaches.
     */
    private void setParam(String key, int val) {
        UpdateParam param = getParam(key);
        if(param == null) {
            // 存在しないので新規に追加
            mParams.add(new UpdateParam(key, val));
        } else {
            param.intValue = val;
        }
    }

    /**
     * Same upsert; on a hit only stringValue is written, and a null val is stored as null.
     */
    private void setParam(String key, String val) {
        UpdateParam param = getParam(key);
        if(param == null) {
            // 存在しないので新規に追加
            mParams.add(new UpdateParam(key, val));
        } else {
            param.stringValue = val;
        }
    }

    /**
     * Each flattening overload returns early on null, so an unset section adds no keys. Enum
     * settings are sent as ordinal(), which is their position in declaration order. A constant
     * declared third is sent as 2, so reordering an enum's constants changes the number that is
     * sent.
     */
    private void setParam(CodabarNw7 codabarNw7) {
        if(codabarNw7 == null) {
            return;
        }
        // コードごとに各パラメータを記述
        setParam("code_params_codabar_nw7_min_length", codabarNw7.minLength);
        setParam("code_params_codabar_nw7_max_length", codabarNw7.maxLength);
        setParam("code_params_codabar_nw7_check_digit_type", codabarNw7.checkDigitType.ordinal());
        setParam("code_params_codabar_nw7_report_check_digit", codabarNw7.reportCheckDigit);
        setParam("code_params_codabar_nw7_report_start_stop_code", codabarNw7.reportStartStopCode.ordinal());
        setParam("code_params_codabar_nw7_clsi_conversion", codabarNw7.clsiConversion);
        setParam("code_params_codabar_nw7_margin_check", codabarNw7.marginCheck.ordinal());
        setParam("code_params_codabar_nw7_decode_match_count", codabarNw7.decodeMatchCount);
    }

    /**
     * Flattens the length limits, check-digit handling, start/stop reporting, ASCII conversion,
     * margin check and match count. A null marginCheck throws NullPointerException, which build
     * catches.
     */
    private void setParam(Code39 code39) {
        if(code39 == null) {
            return;
        }

        setParam("code_params_code39_min_length", code39.minLength);
        setParam("code_params_code39_max_length", code39.maxLength);
        setParam("code_params_code39_verify_check_digit", code39.verifyCheckDigit);
        setParam("code_params_code39_report_check_digit", code39.reportCheckDigit);
        setParam("code_params_code39_report_start_stop_code", code39.reportStartStopCode);
        setParam("code_params_code39_full_ascii_conversion", code39.fullAsciiConversion);
        setParam("code_params_code39_margin_check", code39.marginCheck.ordinal());
        setParam("code_params_code39_decode_match_count", code39.decodeMatchCount);
        // decode_level is written only when ModelUtil.is4D() is true. On other models this method
        // neither adds nor updates the key, but an entry added earlier through addParam stays in
        // the list.
        if (ModelUtil.is4D()) {
            setParam("code_params_code39_decode_level", code39.decodeLevel.ordinal());
        }
    }

    /**
     * Only four keys, with no model-dependent ones. A null marginCheck still throws through to
     * build.
     */
    private void setParam(Code93 code93) {
        if(code93 == null) {
            return;
        }

        setParam("code_params_code93_min_length", code93.minLength);
        setParam("code_params_code93_max_length", code93.maxLength);
        setParam("code_params_code93_margin_check", code93.marginCheck.ordinal());
        setParam("code_params_code93_decode_match_count", code93.decodeMatchCount);
    }

    /**
     * type and marginCheck are sent as ordinals. separatorCode goes through whichever overload
     * matches its declared type.
     */
    private void setParam(Code128 code128) {
        if(code128 == null) {
            return;
        }

        setParam("code_params_code128_min_length", code128.minLength);
        setParam("code_params_code128_max_length", code128.maxLength);
        setParam("code_params_code128_separator_code", code128.separatorCode);
        setParam("code_params_code128_type", code128.type.ordinal());
        setParam("code_params_code128_margin_check", code128.marginCheck.ordinal());
        setParam("code_params_code128_decode_match_count", code128.decodeMatchCount);
        // Uses the same 4D-only gate as Code39 for decode_level.
        if (ModelUtil.is4D()) {
            setParam("code_params_code128_decode_level", code128.decodeLevel.ordinal());
        }
    }

    /**
     * Writes a single key. Its name uses the cc_abc_gs1_128 spelling rather than the
     * code_type_composite_gs1_128 spelling used for the enable flag, so lookups must use this
     * exact string.
     */
    private void setParam(CompositeGs1_128 compositeGs1_128) {
        if(compositeGs1_128 == null) {
            return;
        }

        setParam("code_params_cc_abc_gs1_128_comp_type", compositeGs1_128.type.ordinal());
    }

    /**
     * Writes the length limits, margin check ordinal and match count. There is no model gate.
     */
    private void setParam(Coop2Of5 coop2Of5) {
        if(coop2Of5 == null) {
            return;
        }

        setParam("code_params_coop2of5_min_length", coop2Of5.minLength);
        setParam("code_params_coop2of5_max_length", coop2Of5.maxLength);
        setParam("code_params_coop2of5_margin_check", coop2Of5.marginCheck.ordinal());
        setParam("code_params_coop2of5_decode_match_count", coop2Of5.decodeMatchCount);
    }

    /**
     * Besides length limits, writes the rectangular, gs1 type, eci and dmre settings. None of them
     * depends on the model.
     */
    private void setParam(Datamatrix datamatrix) {
        if(datamatrix == null) {
            return;
        }

        setParam("code_params_datamatrix_min_length", datamatrix.minLength);
        setParam("code_params_datamatrix_max_length", datamatrix.maxLength);
        setParam("code_params_datamatrix_rectangular", datamatrix.rectangular);
        // gs1type goes through its own getValue() rather than ordinal(), so the number sent is
        // whatever that method returns, not the constant's position.
        setParam("code_params_datamatrix_gs1_type",datamatrix.gs1type.getValue());
        setParam("code_params_datamatrix_eci", datamatrix.eci);
        setParam("code_params_datamatrix_dmre", datamatrix.dmre);
    }

    /**
     * Writes the length limits, row limits for the expanded stacked variant, per-variant enable
     * flags and the match count. None of them is read through an enum.
     */
    private void setParam(Gs1Databar gs1Databar) {
        if(gs1Databar == null) {
            return;
        }

        setParam("code_params_gs1_databar_min_length", gs1Databar.minLength);
        setParam("code_params_gs1_databar_max_length", gs1Databar.maxLength);
        setParam("code_params_gs1_databar_gs1_databar_expanded", gs1Databar.gs1DatabarExpanded);
        setParam("code_params_gs1_databar_gs1_databar_expand_stacked", gs1Databar.gs1DatabarExpandStacked);
        setParam("code_params_gs1_databar_gs1_databar_expand_stacked_min_number_of_rows", gs1Databar.gs1DatabarExpandStackedMinNumberOfRows);
        setParam("code_params_gs1_databar_gs1_databar_expand_stacked_max_number_of_rows", gs1Databar.gs1DatabarExpandStackedMaxNumberOfRows);
        setParam("code_params_gs1_databar_gs1_databar_limited", gs1Databar.gs1DatabarLimited);
        setParam("code_params_gs1_databar_gs1_databar", gs1Databar.gs1Databar);
        setParam("code_params_gs1_databar_gs1_databar_stacked", gs1Databar.gs1DatabarStacked);
        setParam("code_params_gs1_databar_decode_match_count", gs1Databar.decodeMatchCount);
    }

    /**
     * Check-digit verification and reporting are written next to the margin check ordinal and the
     * match count.
     */
    private void setParam(Industrial2Of5 industrial2Of5) {
        if(industrial2Of5 == null) {
            return;
        }

        setParam("code_params_industrial2of5_min_length", industrial2Of5.minLength);
        setParam("code_params_industrial2of5_max_length", industrial2Of5.maxLength);
        setParam("code_params_industrial2of5_margin_check", industrial2Of5.marginCheck.ordinal());
        setParam("code_params_industrial2of5_verify_check_digit", industrial2Of5.verifyCheckDigit);
        setParam("code_params_industrial2of5_report_check_digit", industrial2Of5.reportCheckDigit);
        setParam("code_params_industrial2of5_decode_match_count", industrial2Of5.decodeMatchCount);
    }

    /**
     * Same layout of keys as Industrial2Of5, under the itf prefix.
     */
    private void setParam(Itf itf) {
        if(itf == null) {
            return;
        }

        setParam("code_params_itf_min_length", itf.minLength);
        setParam("code_params_itf_max_length", itf.maxLength);
        setParam("code_params_itf_verify_check_digit", itf.verifyCheckDigit);
        setParam("code_params_itf_report_check_digit", itf.reportCheckDigit);
        setParam("code_params_itf_margin_check", itf.marginCheck.ordinal());
        setParam("code_params_itf_decode_match_count", itf.decodeMatchCount);
    }

    /**
     * Reads through many nested sections: ocrTarget, ocrMultiTarget, ocrStringFormat, ocrDateInput
     * with its separator, year, month and date parts, ocrStringOutput, ocrDateOutput and
     * ocrDetection. If any of them is null, the NullPointerException escapes to build, which then
     * returns null. Keys written before the failing read stay in the list.
     */
    private void setParam(Ocr ocr) {
        if(ocr == null) {
            return;
        }

        setParam("code_params_ocr_substring_counts", ocr.ocrTarget.substringCounts);
        setParam("code_params_ocr_substring_string_1_type", ocr.ocrTarget.substring1Type.ordinal());
        setParam("code_params_ocr_substring_string_2_type", ocr.ocrTarget.substring2Type.ordinal());
        setParam("code_params_ocr_substring_string_3_type", ocr.ocrTarget.substring3Type.ordinal());
        setParam("code_params_ocr_substring_string_4_type", ocr.ocrTarget.substring4Type.ordinal());
        setParam("code_params_ocr_multitarget_arrangement", ocr.ocrMultiTarget.substringArrangement.ordinal());
        setParam("code_params_ocr_multitarget_output_format_separator_enable", ocr.ocrMultiTarget.separatorEnable);
        setParam("code_params_ocr_multitarget_output_format_separator", ocr.ocrMultiTarget.separator);
        setParam("code_params_ocr_string_format", ocr.ocrStringFormat.format);
        setParam("code_params_ocr_date_input_date_from", ocr.ocrDateInput.dateFrom);
        setParam("code_params_ocr_date_input_date_to", ocr.ocrDateInput.dateTo);
        setParam("code_params_ocr_date_input_year_month_date_order", ocr.ocrDateInput.yearMonthDateOrder.ordinal());
        setParam("code_params_ocr_date_input_separator_slash", ocr.ocrDateInput.separator.slash);
        setParam("code_params_ocr_date_input_separator_period", ocr.ocrDateInput.separator.period);
        setParam("code_params_ocr_date_input_separator_hyphen", ocr.ocrDateInput.separator.hyphen);
        setParam("code_params_ocr_date_input_separator_space", ocr.ocrDateInput.separator.space);
        setParam("code_params_ocr_date_input_separator_no_separator", ocr.ocrDateInput.separator.no_separator);
        setParam("code_params_ocr_date_input_separator_nen_getsu", ocr.ocrDateInput.separator.nen_getsu);
        setParam("code_params_ocr_date_input_1_digit_month_date", ocr.ocrDateInput.one_digit_month_date.ordinal());
        // The year keys reach two levels deeper, into year.jpnCalendar1 and year.jpnCalendar2, and
        // each of those sections must also be non-null.
        setParam("code_params_ocr_date_input_year_format", ocr.ocrDateInput.year.format.ordinal());
        setParam("code_params_ocr_date_input_treat_yy_as_jpn_calendar", ocr.ocrDateInput.year.treatYYasJPNCalendar.ordinal());
        setParam("code_params_ocr_date_input_jpn_calendar_1_range_from", ocr.ocrDateInput.year.jpnCalendar1.rangeFrom);
        setParam("code_params_ocr_date_input_jpn_calendar_1_range_to", ocr.ocrDateInput.year.jpnCalendar1.rangeTo);
        setParam("code_params_ocr_date_input_jpn_calendar_1_start_year", ocr.ocrDateInput.year.jpnCalendar1.startYear);
        setParam("code_params_ocr_date_input_jpn_calendar_2_range_from", ocr.ocrDateInput.year.jpnCalendar2.rangeFrom);
        setParam("code_params_ocr_date_input_jpn_calendar_2_range_to", ocr.ocrDateInput.year.jpnCalendar2.rangeTo);
        setParam("code_params_ocr_date_input_jpn_calendar_2_start_year", ocr.ocrDateInput.year.jpnCalendar2.startYear);
        setParam("code_params_ocr_date_input_month_in_english", ocr.ocrDateInput.month.monthInEnglish.ordinal());
        setParam("code_params_ocr_date_input_date_format", ocr.ocrDateInput.date.format.ordinal());
        setParam("code_params_ocr_date_input_date_jochuge_enable", ocr.ocrDateInput.date.jochuge.enable);
        setParam("code_params_ocr_date_input_date_jo_date", ocr.ocrDateInput.date.jochuge.jo_date);
        setParam("code_params_ocr_date_input_date_chu_date", ocr.ocrDateInput.date.jochuge.chu_date);
        setParam("code_params_ocr_date_input_date_ge_date", ocr.ocrDateInput.date.jochuge.ge_date);
        setParam("code_params_ocr_string_output_remove_spaces", ocr.ocrStringOutput.removeSpaces);
        setParam("code_params_ocr_string_output_remove_marks", ocr.ocrStringOutput.removeMarks);
        setParam("code_params_ocr_string_output_trimming_word_lists", ocr.ocrStringOutput.trimmingWordLists);
        setParam("code_params_ocr_date_output_year_month_date_order", ocr.ocrDateOutput.yearMonthDateOutputOrder.ordinal());
        setParam("code_params_ocr_date_output_separator", ocr.ocrDateOutput.separator.ordinal());
        setParam("code_params_ocr_detection_success_alert_boundary", ocr.ocrDetection.confidenceLevel.successAlertBoundary);
        setParam("code_params_ocr_detection_alert_failure_boundary", ocr.ocrDetection.confidenceLevel.alertFailureBoundary);
        setParam("code_params_ocr_detection_color_inversion",ocr.ocrDetection.colorInversion.ordinal());
        setParam("code_params_ocr_detection_string_rotation",ocr.ocrDetection.stringRotation.ordinal());
        setParam("code_params_ocr_detection_height_variation",ocr.ocrDetection.heightVariation);
        setParam("code_params_ocr_detection_background_irregular_level",ocr.ocrDetection.backgroundIrregularLevel.ordinal());
        setParam("code_params_ocr_detection_no_margin_at_top_or_bottom",ocr.ocrDetection.noMarginAtTopOrBottom);
        setParam("code_params_ocr_detection_characters_crossing_over_lines",ocr.ocrDetection.charactersCrossingOverLines);
        setParam("code_params_ocr_detection_horizontally_contacting_characters",ocr.ocrDetection.horizontallyContactingCharacters);
        setParam("code_params_ocr_detection_vertically_contacting_characters",ocr.ocrDetection.verticallyContactingCharacters);
        // The 4D-only detection keys come after every common key. A null ocrDetection section
        // therefore fails at the confidence level read above, whatever the model.
        if (ModelUtil.is4D()) {
            setParam("code_params_ocr_detection_valid_camera",ocr.ocrDetection.validCamera);
            setParam("code_params_ocr_detection_mode",ocr.ocrDetection.mode.ordinal());
            setParam("code_params_ocr_detection_check_count",ocr.ocrDetection.checkCount);
            setParam("code_params_ocr_detection_seven_seg_mode",ocr.ocrDetection.sevenSegmentMode);
            setParam("code_params_ocr_detection_hand_written_mode",ocr.ocrDetection.handWrittenMode);
            setParam("code_params_ocr_detection_detection_area",ocr.ocrDetection.decodeArea.ordinal());
            setParam("code_params_ocr_detection_detection_engine_version",ocr.ocrDetection.detectionEngineVersion.ordinal());
        }
    }

    /**
     * type is sent as an ordinal. decodeLevel and checkCodewordNum are added only on 4D models.
     */
    private void setParam(Pdf417 pdf417) {
        if(pdf417 == null) {
            return;
        }

        setParam("code_params_pdf417_min_length", pdf417.minLength);
        setParam("code_params_pdf417_max_length", pdf417.maxLength);
        setParam("code_params_pdf417_type", pdf417.type.ordinal());
        // Same 4D gate as the other decode_level keys. Here it also covers the codeword check
        // count.
        if (ModelUtil.is4D()) {
            setParam("code_params_pdf417_decode_level", pdf417.decodeLevel.ordinal());
            setParam("code_params_pdf417_check_codeword_num", pdf417.checkCodewordNum);
        }
    }
    /**
     * Only the two length limits are flattened for this type. Their keys start with code_param_
     * rather than code_params_, and lookups must match that exactly.
     */
    private void setParam(Maxi maxi) {
        if (maxi == null) {
            return;
        }
        setParam("code_param_maxi_min_length", maxi.minLength);
        setParam("code_param_maxi_max_length", maxi.maxLength);

    }

    /**
     * Writes the length limits and two postal family switches. No enum is read, so only a null
     * Postal itself is skipped.
     */
    private void setParam(Postal postal) {
        if(postal == null) {
            return;
        }

        setParam("code_params_postal_min_length", postal.minLength);
        setParam("code_params_postal_max_length", postal.maxLength);
        setParam("code_params_postal_intelligent_mail_barcodes", postal.intelligentMailBarcodes);
        setParam("code_params_postal_japan_post_codes", postal.japanPostCodes);
    }

    /**
     * Only the two length limits are written.
     */
    private void setParam(Aztec aztec) {
        if(aztec == null) {
            return;
        }
        setParam("code_params_aztec_min_length", aztec.minLength);
        setParam("code_params_aztec_max_length", aztec.maxLength);
    }

    /**
     * Like Datamatrix, gs1type is sent through getValue() and not ordinal().
     */
    private void setParam(QrCode qrCode) {
        if(qrCode == null) {
            return;
        }

        setParam("code_params_qrcode_min_length", qrCode.minLength);
        setParam("code_params_qrcode_max_length", qrCode.maxLength);
        setParam("code_params_qrcode_gs1_type", qrCode.gs1type.getValue());
        setParam("code_params_qrcode_micro_qr", qrCode.microQr);
        setParam("code_params_qrcode_eci", qrCode.eci);
        // relaxMisreadCheck is written only on 4D models.
        if (ModelUtil.is4D()) {
            setParam("code_params_qrcode_relax_misread_check", qrCode.relaxMisreadCheck);
        }
    }

    /**
     * Writes the symbology variant switches, the supplemental-digit options, the conversion
     * switches, the margin check ordinal and the match count. The margin check is the only enum
     * here.
     */
    private void setParam(UpcEanJan upcEanJan) {
        if(upcEanJan == null) {
            return;
        }

        setParam("code_params_upc_ean_jan_ean_jan_13_support", upcEanJan.eanJan13Support);
        setParam("code_params_upc_ean_jan_ean_jan_8_support", upcEanJan.eanJan8Support);
        setParam("code_params_upc_ean_jan_upc_e0_support", upcEanJan.upcE0Support);
        setParam("code_params_upc_ean_jan_upc_e1_support", upcEanJan.enableUpcE1);
        setParam("code_params_upc_ean_jan_add_number_system_to_upc_e", upcEanJan.addNumberSystemToUpcE);
        setParam("code_params_upc_ean_jan_two_digit_supplemental", upcEanJan.supplemental2);
        setParam("code_params_upc_ean_jan_five_digit_supplemental", upcEanJan.supplemental5);
        setParam("code_params_upc_ean_jan_ignore_upc_without_supplemental", upcEanJan.ignoreUpcWithoutSupplemental);
        setParam("code_params_upc_ean_jan_gtin_14_digits_output", upcEanJan.gtin14DigitsOutput);
        setParam("code_params_upc_ean_jan_convert_upc_a_to_ean13", upcEanJan.convertUpcAToEan13);
        setParam("code_params_upc_ean_jan_convert_upc_e_to_upc_a", upcEanJan.convertUpcEToUpcA);
        setParam("code_params_upc_ean_jan_convert_ean8_to_ean13", upcEanJan.convertEan8ToEan13);
        setParam("code_params_upc_ean_jan_margin_check", upcEanJan.marginCheck.ordinal());
        setParam("code_params_upc_ean_jan_decode_match_count", upcEanJan.decodeMatchCount);
    }

    /**
     * Flattens the trigger, target, collection, decoder and aimer sections for every model, then
     * adds model-specific keys. On a model where both is4D and isDD are true,
     * scan_params_decoder_color_inversion is first written in the 4D block. The DD block then
     * overwrites it, unless the value is AUTO_QR_DM.
     */
    private void setParam(ScanParams scanParams) {
        // Scan Params
        if(scanParams == null) {
            return;
        }
        // トリガ:
        setParam("scan_params_trigger_trigger_mode", scanParams.trigger.triggerMode.getValue());
        setParam("scan_params_trigger_scanning_timeout", scanParams.trigger.scannerTimeout);
        setParam("scan_params_trigger_presentation_scanning_timeout", scanParams.trigger.scannerRendencyTimeout);
        setParam("scan_params_trigger_presentation_redundancy_timeout", scanParams.trigger.handsFreeMode.redundancyTimeout);

        // 読み取り対象:
        setParam("scan_params_target_aimer_target", scanParams.target.aimerTarget.getValue());
        setParam("scan_params_target_decode_area", scanParams.target.decodeArea.ordinal());
        setParam("scan_params_target_scanning_format", scanParams.target.scanningFormat);

        // 積算:
        setParam("scan_params_collection_method", scanParams.collection.method.ordinal());
        setParam("scan_params_collection_reject_same_code", scanParams.collection.rejectSameCode);
        setParam("scan_params_collection_code_count_accumulate_at_once", scanParams.collection.codeCountAccumulateAtOnce);
        setParam("scan_params_collection_code_count_accumulate", scanParams.collection.codeCountAccumulate);
        setParam("scan_params_collection_accumulate_output_every_time", scanParams.collection.outputEveryTime);
        setParam("scan_params_collection_code_count_read_at_once", scanParams.collection.codeCountReadAtOnce);
        setParam("scan_params_collection_search_timeout", scanParams.collection.searchTimeout);
        setParam("scan_params_collection_code_count_limitation", scanParams.collection.codeCountLimitation);
        setParam("scan_params_collection_redundancy_timeout", scanParams.collection.redundancyTimeout);

        // デコーダ:
        setParam("scan_params_decoder_mirror", scanParams.decoder.mirrorInversion.ordinal());
        setParam("scan_params_decoder_illumination_led", scanParams.decoder.illuminationLed.getValue());
        setParam("scan_params_decoder_scanning_level", scanParams.decoder.scanningLevel.ordinal());
        setParam("scan_params_decoder_filter_setting", scanParams.decoder.filterSetting.ordinal());
        setParam("scan_params_decoder_check_count", scanParams.decoder.checkCount);

        // エイマー
        setParam("scan_params_aimer_aimer_timeout", scanParams.aimer.aimerTimeout);

        // read_distance and color_inversion are added only on 4D models.
        if (ModelUtil.is4D()) {
            setParam("scan_params_target_read_distance", scanParams.target.readDistance.ordinal());
            setParam("scan_params_decoder_color_inversion", scanParams.decoder.colorInversion.ordinal());
        }
        // DD-only keys, including the camera settings. scanParams.camera is read only inside this
        // block, so a null camera section makes build return null only on DD models.
        if (ModelUtil.isDD()) {
            // エイマー
            setParam("scan_params_aimer_aimer_led", scanParams.aimer.aimerLed);

            // カメラ
            setParam("scan_params_camera_camera_type", scanParams.camera.cameraType.ordinal());
            setParam("scan_params_camera_capture_mode", scanParams.camera.captureMode.ordinal());
            setParam("scan_params_camera_focus", scanParams.camera.focus.ordinal());
            setParam("scan_params_camera_camera_access_other_than_scanner", scanParams.camera.cameraAccessOtherThanScanner);
            // AUTO_QR_DM is never written from this block. On a DD model that is not 4D, the key
            // is then not written at all. On a model that is both, the key keeps the value written
            // by the 4D block, so with AUTO_QR_DM the entry holds that constant's ordinal.
            if (scanParams.decoder.colorInversion != Decoder.ColorInversion.AUTO_QR_DM) {
                setParam("scan_params_decoder_color_inversion", scanParams.decoder.colorInversion.ordinal());
            }
        }
    }

    /**
     * Writes five feedback groups with the same sound, tone, vibrator and led layout. The
     * data-send group has no on-period, off-period or repeat keys. The ocrAlert section is written
     * under user_feedback_alert_* keys and also sends its resultMode ordinal.
     */
    private void setParam(UserFeedback userFeedback) {
        // User Feedback
        if(userFeedback == null) {
            return;
        }

        setParam("user_feedback_success_sound", userFeedback.success.sound.ordinal());
        setParam("user_feedback_success_sound_tone", userFeedback.success.soundTone);
        setParam("user_feedback_success_vibrator", userFeedback.success.vibrator);
        setParam("user_feedback_success_led", userFeedback.success.led.ordinal());
        setParam("user_feedback_success_on_period", userFeedback.success.pattern.onPeriod);
        setParam("user_feedback_success_off_period", userFeedback.success.pattern.offPeriod);
        setParam("user_feedback_success_repeat_count", userFeedback.success.pattern.repeatCount);

        setParam("user_feedback_alert_sound", userFeedback.ocrAlert.sound.ordinal());
        setParam("user_feedback_alert_sound_tone", userFeedback.ocrAlert.soundTone);
        setParam("user_feedback_alert_vibrator", userFeedback.ocrAlert.vibrator);
        setParam("user_feedback_alert_led", userFeedback.ocrAlert.led.ordinal());
        setParam("user_feedback_alert_on_period", userFeedback.ocrAlert.pattern.onPeriod);
        setParam("user_feedback_alert_off_period", userFeedback.ocrAlert.pattern.offPeriod);
        setParam("user_feedback_alert_repeat_count", userFeedback.ocrAlert.pattern.repeatCount);
        setParam("user_feedback_alert_ocr_result_check_display", userFeedback.ocrAlert.resultMode.ordinal());

        setParam("user_feedback_error_sound", userFeedback.error.sound.ordinal());
        setParam("user_feedback_error_sound_tone", userFeedback.error.soundTone);
        setParam("user_feedback_error_vibrator", userFeedback.error.vibrator);
        setParam("user_feedback_error_led", userFeedback.error.led.ordinal());
        setParam("user_feedback_error_on_period", userFeedback.error.pattern.onPeriod);
        setParam("user_feedback_error_off_period", userFeedback.error.pattern.offPeriod);
        setParam("user_feedback_error_repeat_count", userFeedback.error.pattern.repeatCount);

        setParam("user_feedback_data_send_sound", userFeedback.dataSend.sound.ordinal());
        setParam("user_feedback_data_send_sound_tone", userFeedback.dataSend.soundTone);
        setParam("user_feedback_data_send_vibrator", userFeedback.dataSend.vibrator);
        setParam("user_feedback_data_send_led", userFeedback.dataSend.led.ordinal());

        setParam("user_feedback_trigger_sound", userFeedback.trigger.sound.ordinal());
        setParam("user_feedback_trigger_sound_tone", userFeedback.trigger.soundTone);
        setParam("user_feedback_trigger_vibrator", userFeedback.trigger.vibrator);
        setParam("user_feedback_trigger_led", userFeedback.trigger.led.ordinal());
        setParam("user_feedback_trigger_on_period", userFeedback.trigger.pattern.onPeriod);
        setParam("user_feedback_trigger_off_period", userFeedback.trigger.pattern.offPeriod);
        setParam("user_feedback_trigger_repeat_count", userFeedback.trigger.pattern.repeatCount);

        // The image-save setting comes from the success group but is written under a data_output_
        // key. It is emitted here with the feedback settings, not by the DataOutput overload.
        setParam("data_output_image_save", userFeedback.success.image.save.ordinal());

    }

    /**
     * Writes one enable flag per symbology, nineteen keys in all, each read straight from a field
     * with no enum conversion. A stored CodeType with some fields left at their defaults still
     * writes all nineteen keys.
     */
    private void setParam(CodeType codeType) {
        // Code Type
        if(codeType == null) {
            return;
        }
        setParam("code_type_upc_ean_jan", codeType.upcEanJan);
        setParam("code_type_code128", codeType.code128);
        setParam("code_type_code39", codeType.code39);
        setParam("code_type_itf", codeType.itf);
        setParam("code_type_gs1_databar", codeType.gs1DataBar);
        setParam("code_type_datamatrix", codeType.datamatrix);
        setParam("code_type_qrcode", codeType.qrCode);
        setParam("code_type_pdf417", codeType.pdf417);
        setParam("code_type_maxicode", codeType.maxi);
        setParam("code_type_industrial_2of5", codeType.industrial2Of5);
        setParam("code_type_codabar_nw7", codeType.codabarNw7);
        setParam("code_type_coop2of5", codeType.coop2Of5);
        setParam("code_type_code93", codeType.code93);
        setParam("code_type_composite_ab_gs1_databar", codeType.compositeAb_Gs1Databar);
        setParam("code_type_composite_ab_ean_upc", codeType.compositeAb_EanUpc);
        setParam("code_type_composite_gs1_128", codeType.composite_Gs1_128);
        setParam("code_type_postal", codeType.postal);
        setParam("code_type_aztec", codeType.aztec);
        setParam("code_type_ocr", codeType.ocr);
    }

    /**
     * The trim mode is sent as an ordinal, and its start position and length come from the nested
     * trim section. That section must not be null. characterSetEncoding is also sent as an
     * ordinal.
     */
    private void setParam(DataFormat dataFormat) {
        // Data Format
        if(dataFormat == null) {
            return;
        }

        setParam("data_format_trim_mode", dataFormat.trim.trimMode.ordinal());
        setParam("data_format_trim_start_position", dataFormat.trim.startPosition);
        setParam("data_format_trim_length", dataFormat.trim.length);
        setParam("data_format_hex_conversion", dataFormat.hexConversion);
        setParam("data_format_prefix_aim_id", dataFormat.prefixAimId);
        setParam("data_format_prefix", dataFormat.prefix);
        setParam("data_format_suffix", dataFormat.suffix);
        setParam("data_format_character_set_encoding", dataFormat.characterSetEncoding.ordinal());
    }

    /**
     * Covers keystroke output, collected-code output and intent output. Each of the three nested
     * sections must be non-null.
     */
    private void setParam(DataOutput dataOutput) {
        // Data Output
        if(dataOutput == null) {
            return;
        }

        setParam("data_output_keystroke_enabled", dataOutput.keyStrokeOutput.enabled);
        setParam("data_output_keystroke_terminator", dataOutput.keyStrokeOutput.terminator.ordinal());
        setParam("data_output_keystroke_key_event_delay", dataOutput.keyStrokeOutput.keyEventDelay);
        setParam("data_output_keystroke_delivery_type", dataOutput.keyStrokeOutput.deliveryType.ordinal());
        setParam("data_output_keystroke_key_event_convert", dataOutput.keyStrokeOutput.keyEventConversion);

        setParam("data_output_code_sub_order", dataOutput.collection.subOrder);
        setParam("data_output_code_order", dataOutput.collection.order);
        setParam("data_output_code_separator", dataOutput.collection.separator.ordinal());
        setParam("data_output_code_inter_delay", dataOutput.collection.interDelay);
        // collection.anyCharacter is written under a data_format_ key even though it comes from
        // DataOutput.
        setParam("data_format_code_separator", dataOutput.collection.anyCharacter);
        setParam("data_output_intent_enabled", dataOutput.intentOutput.enabled);
        setParam("data_output_intent_action", dataOutput.intentOutput.action);
        setParam("data_output_intent_category", dataOutput.intentOutput.category);
        setParam("data_output_intent_component", dataOutput.intentOutput.component);
        setParam("data_output_intent_class", dataOutput.intentOutput.className);
        setParam("data_output_intent_delivery_type", dataOutput.intentOutput.deliveryType.ordinal());
        setParam("data_output_intent_key_code_type", dataOutput.intentOutput.keyCodeType);
        setParam("data_output_intent_key_raw_data", dataOutput.intentOutput.keyRawData);
        setParam("data_output_intent_key_data", dataOutput.intentOutput.keyData);
    }

    /**
     * liveview.mode is passed through as it is, while transparent goes through ordinal(). Position
     * and size are split into separate top, left, height and width keys.
     */
    private void setParam(FloattrigParams floatParams) {
        if(floatParams == null) {
            return;
        }

        setParam("floattrig_params_liveview_mode", floatParams.liveview.mode);
        setParam("floattrig_params_liveview_transparent", floatParams.liveview.transparent.ordinal());
        setParam("floattrig_params_liveview_full_image_area", floatParams.liveview.fullImageArea);
        setParam("floattrig_params_liveview_focusbar", floatParams.liveview.focusbar);

        setParam("floattrig_params_liveview_position_top", floatParams.liveviewPosition.top);
        setParam("floattrig_params_liveview_position_left", floatParams.liveviewPosition.left);

        setParam("floattrig_params_liveview_size_height", floatParams.liveviewSize.height);
        setParam("floattrig_params_liveview_size_width", floatParams.liveviewSize.width);
    }

    /**
     * Linear scan that returns the first entry whose key matches under TextUtils.equals, which
     * treats two null keys as equal. It returns null when the key is absent. Every insert happens
     * only after a miss here, so keys are unique and the first match is the only one. Each lookup
     * costs O(n), so a build grows with the square of the number of entries.
     */
    private UpdateParam getParam(String key) {
        for(UpdateParam param : mParams) {
            if(TextUtils.equals(param.key, key)) {
                // すでに存在する
                return param;
            }
        }

        // 存在しない
        return null;
    }
}
