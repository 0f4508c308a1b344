/*
 * Wraps a remote scanner service in a synchronous client API that reads and writes scanner
 * configuration objects, starts and stops reading, locks the trigger and relays data and status
 * callbacks to the caller. createScanManager starts a connection whose state-change callback
 * stores the service handle in mService and passes it to the get, set and check helpers. Until
 * that callback has run, every public call returns early with a "not available" result. Each
 * setConfig overload validates its argument locally, snapshots the current values and sends the
 * update as a list of UpdateParam items; if the service answers INVALID_PARAM, it writes the
 * snapshot back once. Listener registration keeps a local list of binder stubs beside the remote
 * registrations, so a caller's listener can be found by identity and removed. Public methods
 * synchronize on the instance, and the nested calls between them rely on Java monitors being
 * reentrant.
 */
package com.fendelin.autoid.sdk.scan;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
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
import com.fendelin.autoid.sdk.scan.util.IScanManagerConnection;
import com.fendelin.autoid.sdk.scan.util.ScanManagerCheckUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerGetUtil;
import com.fendelin.autoid.sdk.scan.util.ScanManagerServiceConnection;
import com.fendelin.autoid.sdk.scan.util.ScanManagerSetUtil;

import java.util.ArrayList;
import java.util.List;

public class ScanManager
{
    private static final String TAG = "ScanManager";
    /**
     * Caps the automatic restore at one attempt: a setConfig overload retries only while
     * mSetConfigTryCount is below this value, so a rejected update triggers one write-back of the
     * snapshot, and that write-back cannot trigger another.
     */
    private static final int SET_CONFIG_TRY_LIMIT = 1;
    /**
     * Group ids at or above this value are refused by changeConfigGroupId before the service is
     * called.
     */
    private static final int FORM_LIST_ID_MIN = 200;

    /**
     * Shared by every setConfig overload. It is 1 only while a restore call is running, and each
     * overload resets it to 0 before returning.
     */
    private int mSetConfigTryCount = 0;

    /**
     * Assigned only by ServiceConnectionHandler. A non-null value is exactly what isEnabled tests,
     * so every public method depends on this field.
     */
    private IScanManagerService mService;
    /**
     * Owns the binding to the service. It is created in initialize and released in
     * releaseScanManager.
     */
    private IScanManagerConnection mConnect;
    /**
     * Holds one stub per registered DataListener in registration order. The stub object is what
     * was handed to the service, so removal must pass back this same stub, found by its index
     * here.
     */
    private final ArrayList<ScanManagerServiceListenerStub> mServiceListenerArray = new ArrayList<>();
    /**
     * The same bookkeeping as the data listener list, but for StatusListener registrations and
     * their stubs.
     */
    private final ArrayList<ScanManagerServiceStatusListenerStub> mServiceStatusListenerArray = new ArrayList<>();

    /**
     * Replaced by each validating setConfig with the list the check helper returns; an empty list
     * means the last checked argument passed. Read back through getLastSetParamFailedList.
     */
    private ArrayList<String> mSettingErrorParam = new ArrayList<>();

    /**
     * The three helpers are given the same service reference in notifyStateChanged and are only
     * called after isEnabled has succeeded.
     */
    private final ScanManagerGetUtil mGetUtil = new ScanManagerGetUtil();
    private final ScanManagerSetUtil mSetUtil = new ScanManagerSetUtil();
    private final ScanManagerCheckUtil mCheckUtil = new ScanManagerCheckUtil();

    /**
     * Private, so instances come only from createScanManager, which always runs initialize before
     * handing one out.
     */
    private ScanManager() {
    }

    // Check the ScanManager has been opened.
    public boolean isEnabled() {
        // Becomes true only after the asynchronous connection callback has stored a service, so it
        // can still be false right after createScanManager returns a non-null instance.
        return mService != null;
    }

    /**
     * Keeps the helpers pointing at the same service object as mService. It runs on every
     * connection state change, including one that delivers a different service.
     */
    private void notifyStateChanged(IScanManagerService service) {
        mGetUtil.setService(service);
        mSetUtil.setService(service);
        mCheckUtil.setService(service);
    }

    /**
     * Create ScanManager instance
     */
    public static ScanManager createScanManager(Context context) {
        // Callers get either null or an instance whose binding has been requested. In the second
        // case they still have to wait for isEnabled before other calls succeed.
        ScanManager manager = new ScanManager();
        SdkStatus result = manager.initialize(context);
        // initialize fails only for a null context, so a null return means no context was given. A
        // non-null return does not mean the service is bound yet.
        if(result != SdkStatus.SUCCESS) {
            return null;
        }

        return manager;
    }



    /**
     * Opens the ScanManager.
     */
    private SdkStatus initialize(Context context) {

        // A null context stops setup before any connection object is created, leaving mConnect
        // null.
        if (context == null){
            return SdkStatus.FAIL;
        }

        // The listener is attached before initialize, so a state change reported during or right
        // after binding still reaches ServiceConnectionHandler.
        mConnect = new ScanManagerServiceConnection();
        ServiceConnectionHandler handler = new ServiceConnectionHandler();
        mConnect.setListener(handler);
        mConnect.initialize();

        // Returns SUCCESS as soon as binding is requested. Whether the service was actually
        // reached is reported later through onStateChange.
        return SdkStatus.SUCCESS;
    }

    /**
     * Closes the ScanManager.
     */
    public synchronized void releaseScanManager() {
        // Releasing a manager whose service never arrived only logs, and the binding requested in
        // initialize is left alone.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return;
        }
        // The trigger is unlocked while the service is still reachable, because the release call
        // follows. The boolean result of the unlock is ignored.
        unlockScanner();
        mConnect.releaseService();
        // After detaching, later connection changes no longer update mService. The listener stub
        // lists are not cleared here.
        mConnect.setListener(null);
    }

    /**
     * Obtain the current settings of ScanManager
     */

    public synchronized SdkStatus getConfig(ScanParams params)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        // The helper fills the caller's object in place, and a false result is reported as
        // INVALID_PARAM. Unlike the setters, no null check comes before this call.
        boolean isOk = mGetUtil.getScanParams(params);
        if(isOk) {
            return SdkStatus.SUCCESS;
        } else {
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     * Returns the field itself rather than a copy. It therefore shows what the most recent check
     * produced, including the check run during an automatic restore.
     */
    protected synchronized ArrayList<String> getLastSetParamFailedList() {
        return mSettingErrorParam;
    }

    /**
     Set ScanParams
     */
    public synchronized SdkStatus setConfig(ScanParams params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // Validation runs locally before any service call. A non-empty list of failed parameter
        // names aborts with INVALID_PARAM and nothing is sent.
        mSettingErrorParam = mCheckUtil.checkScanParams(params);
        if(mSettingErrorParam.size() > 0 ) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        ScanParams tempParam = new ScanParams();
        // The status is not checked. If reading fails, the snapshot keeps whatever values
        // ScanParams was constructed with, and those are what a restore would write.
        getConfig(tempParam);
        UpdateParamBuilder scanParamBuilder = new UpdateParamBuilder();
        // UpdateParamBuilder turns the object into the list of individual parameter updates that
        // the set helper sends in one call.
        result = setConfigs( scanParamBuilder.setParam(params).build());
        // Trace: the count is 0 and the service answers INVALID_PARAM, so the count becomes 1 and
        // setConfig(tempParam) runs. Inside that call the same test is 1 < 1, which is false, so a
        // second rejection does not recurse again.
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            // The restore goes through the full public path, so validation runs again on the
            // snapshot, and its own result is discarded.
            setConfig(tempParam);
        }
        // This reset also runs at the end of the nested restore call, so the counter is already
        // back to 0 before the outer call reaches this line.
        mSetConfigTryCount = 0;
        // The caller gets the status of the original update, not of the restore.
        return result;
    }

    /**
     Get CodeType
     */
    public synchronized SdkStatus getConfig(CodeType param)
    {
        // Also used by setConfig(CodeType) to take its snapshot before an update.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeType(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Set CodeType
     */
    public synchronized SdkStatus setConfig(CodeType params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        CodeType tempParam = new CodeType();
        // The snapshot is taken before the sync start update is sent, so it reflects the settings
        // as they were before any part of this call.
        getConfig(tempParam);
        // The code-type update is bracketed by two single-item updates named sync start and sync
        // end, each sent as its own call. Their results are not examined, and the end update is
        // sent even when the main update is rejected.
        setConfigs( (new UpdateParam("debug_param_code_type_sync_start" , true)) );
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        // No check helper runs for CodeType, so mSettingErrorParam keeps the list from whichever
        // validating setter ran before.
        result = setConfigs(ctParamBuilder.setParam(params).build());
        setConfigs( (new UpdateParam("debug_param_code_type_sync_end" , true)) );
        // The restore starts after the end update, and the nested call sends its own start and end
        // pair around the snapshot.
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     Get UpcEanJan
     */
    public synchronized SdkStatus getConfig(UpcEanJan param)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        // Also used by setConfig(UpcEanJan) for its pre-update snapshot, where the returned status
        // is ignored.
        boolean isOk = mGetUtil.getCodeParamsUpcEanJan(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Code128
     */
    public synchronized SdkStatus getConfig(Code128 param)
    {
        // Also used by setConfig(Code128) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsCode128(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Code39
     */
    public synchronized SdkStatus getConfig(Code39 param)
    {
        // Also used by setConfig(Code39) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsCode39(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Itf
     */
    public synchronized SdkStatus getConfig(Itf param)
    {
        // Also used by setConfig(Itf) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsItf(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Gs1Databar
     */
    public synchronized SdkStatus getConfig(Gs1Databar param)
    {
        // Also used by setConfig(Gs1Databar) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsGs1Databar(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Datamatrix
     */
    public synchronized SdkStatus getConfig(Datamatrix param)
    {
        // Also used by setConfig(Datamatrix) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsDatamatrix(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get QrCode
     */
    public synchronized SdkStatus getConfig(QrCode param)
    {
        // Also used by setConfig(QrCode) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsQrCode(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Pdf417
     */
    public synchronized SdkStatus getConfig(Pdf417 param)
    {
        // Also used by setConfig(Pdf417) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsPdf417(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Maxi
     */
    public synchronized SdkStatus getConfig(Maxi param)
    {
        // Also used by setConfig(Maxi) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsMaxi(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Industrial2Of5
     */
    public synchronized SdkStatus getConfig(Industrial2Of5 param)
    {
        // Also used by setConfig(Industrial2Of5) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsIndustrial2Of5(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get CodabarNw7
     */
    public synchronized SdkStatus getConfig(CodabarNw7 param)
    {
        // Also used by setConfig(CodabarNw7) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsCodabarNw7(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Coop2Of5
     */
    public synchronized SdkStatus getConfig(Coop2Of5 param)
    {
        // Also used by setConfig(Coop2Of5) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsCoop2Of5(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Code93
     */
    public synchronized SdkStatus getConfig(Code93 param)
    {
        // Also used by setConfig(Code93) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsCode93(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get CompositeGs1_128
     */
    public synchronized SdkStatus getConfig(CompositeGs1_128 param)
    {
        // Also used by setConfig(CompositeGs1_128) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsCompositeGs1_128(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Postal
     */
    public synchronized SdkStatus getConfig(Postal param)
    {
        // Also used by setConfig(Postal) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsPostal(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Aztec
     */
    public synchronized SdkStatus getConfig(Aztec param)
    {
        // Also used by setConfig(Aztec) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsAztec(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Get Ocr
     */
    public synchronized SdkStatus getConfig(Ocr param)
    {
        // Also used by setConfig(Ocr) for its pre-update snapshot.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        boolean isOk = mGetUtil.getCodeParamsOcr(param);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Set UpcEanJan
     */
    public synchronized SdkStatus setConfig(UpcEanJan params)
    {
        SdkStatus result;
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The per-symbology check decides which UpcEanJan fields are rejected. The rest of the
        // method follows the validate, snapshot, send, restore-once sequence of
        // setConfig(ScanParams).
        mSettingErrorParam = mCheckUtil.checkCodeParamsUpcEanJan(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        UpcEanJan tempParam = new UpcEanJan();
        getConfig(tempParam);
        UpdateParamBuilder scanParamBuilder = new UpdateParamBuilder();
        // One service call carries every field of the object, so a single INVALID_PARAM covers all
        // of them, and the whole snapshot is written back.
        result = setConfigs(scanParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     Set Code128
     */
    public synchronized SdkStatus setConfig(Code128 params)
    {
        SdkStatus result;
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Code128 check fills mSettingErrorParam, and any entry stops the call before the
        // snapshot is taken.
        mSettingErrorParam = mCheckUtil.checkCodeParamsCode128(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Code128 tempParam = new Code128();
        getConfig(tempParam);
        UpdateParamBuilder scanParamBuilder = new UpdateParamBuilder();
        result = setConfigs(scanParamBuilder.setParam(params).build());
        // The retry counter is shared across overloads, so this restore is also limited to one
        // level.
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     Set Code39
     */
    public synchronized SdkStatus setConfig(Code39 params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Code39 values are validated locally, and any failure returns INVALID_PARAM without
        // contacting the service.
        mSettingErrorParam = mCheckUtil.checkCodeParamsCode39(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Code39 tempParam = new Code39();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Itf
     */
    public synchronized SdkStatus setConfig(Itf params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Itf check result replaces mSettingErrorParam even when it is empty, which clears
        // entries left by an earlier failed call.
        mSettingErrorParam = mCheckUtil.checkCodeParamsItf(params);
        if(mSettingErrorParam.size() > 0 ) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Itf tempParam = new Itf();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     Set Gs1Databar
     */
    public synchronized SdkStatus setConfig(Gs1Databar params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Gs1Databar check must pass before the current values are read and the update is
        // sent.
        mSettingErrorParam = mCheckUtil.checkCodeParamsGs1Databar(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Gs1Databar tempParam = new Gs1Databar();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Datamatrix
     */
    public synchronized SdkStatus setConfig(Datamatrix params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // Datamatrix parameters are checked first, and a rejected value prevents any service
        // traffic.
        mSettingErrorParam = mCheckUtil.checkCodeParamsDatamatrix(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Datamatrix tempParam = new Datamatrix();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set QrCode
     */
    public synchronized SdkStatus setConfig(QrCode params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The QrCode check result becomes the list that getLastSetParamFailedList returns.
        mSettingErrorParam = mCheckUtil.checkCodeParamsQrCode(params);
        if(mSettingErrorParam.size() > 0 ) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        QrCode tempParam = new QrCode();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Pdf417
     */
    public synchronized SdkStatus setConfig(Pdf417 params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Pdf417 check runs before the snapshot, so an invalid argument never causes a read
        // from the service.
        mSettingErrorParam = mCheckUtil.checkCodeParamsPdf417(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Pdf417 tempParam = new Pdf417();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Maxi
     */
    public synchronized SdkStatus setConfig(Maxi params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Maxi values go through their own check, and then follow the shared snapshot and
        // restore-once path.
        mSettingErrorParam = mCheckUtil.checkCodeParamsMaxi(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Maxi tempParam = new Maxi();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Industrial2Of5
     */
    public synchronized SdkStatus setConfig(Industrial2Of5 params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Industrial2Of5 check fills mSettingErrorParam. A non-empty list ends the call with
        // INVALID_PARAM.
        mSettingErrorParam = mCheckUtil.checkCodeParamsIndustrial2Of5(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Industrial2Of5 tempParam = new Industrial2Of5();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set CodabarNw7
     */
    public synchronized SdkStatus setConfig(CodabarNw7 params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // CodabarNw7 parameters are validated locally before any read or write on the service.
        mSettingErrorParam = mCheckUtil.checkCodeParamsCodabarNw7(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        CodabarNw7 tempParam = new CodabarNw7();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Coop2Of5
     */
    public synchronized SdkStatus setConfig(Coop2Of5 params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Coop2Of5 check must return an empty list for the update to be sent.
        mSettingErrorParam = mCheckUtil.checkCodeParamsCoop2Of5(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Coop2Of5 tempParam = new Coop2Of5();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Code93
     */
    public synchronized SdkStatus setConfig(Code93 params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Code93 check runs first, and its failures are what getLastSetParamFailedList
        // reports.
        mSettingErrorParam = mCheckUtil.checkCodeParamsCode93(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Code93 tempParam = new Code93();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set CompositeGs1_128
     */
    public synchronized SdkStatus setConfig(CompositeGs1_128 params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // CompositeGs1_128 parameters are validated before the snapshot and the update.
        mSettingErrorParam = mCheckUtil.checkCodeParamsCompositeGs1_128(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        CompositeGs1_128 tempParam = new CompositeGs1_128();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Postal
     */
    public synchronized SdkStatus setConfig(Postal params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Postal check result replaces mSettingErrorParam before anything is sent.
        mSettingErrorParam = mCheckUtil.checkCodeParamsPostal(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Postal tempParam = new Postal();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Aztec
     */
    public synchronized SdkStatus setConfig(Aztec params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Aztec values are checked locally, and a failure returns INVALID_PARAM without a
        // service call.
        mSettingErrorParam = mCheckUtil.checkCodeParamsAztec(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Aztec tempParam = new Aztec();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set Ocr
     */
    public synchronized SdkStatus setConfig(Ocr params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The Ocr check result decides whether the snapshot and update steps run at all.
        mSettingErrorParam = mCheckUtil.checkCodeParamsOcr(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        Ocr tempParam = new Ocr();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Get DataFormat
     */
    public synchronized SdkStatus getConfig(DataFormat params)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        // Also used by setConfig(DataFormat) for its pre-update snapshot. A helper failure maps to
        // INVALID_PARAM.
        boolean isOk = mGetUtil.getDataFormat(params);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Set DataFormat
     */
    public synchronized SdkStatus setConfig(DataFormat params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The DataFormat check runs before the snapshot, and any listed failure stops the call.
        mSettingErrorParam = mCheckUtil.checkDataFormat(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        DataFormat tempParam = new DataFormat();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Get DataOutput
     */
    public synchronized SdkStatus getConfig(DataOutput params)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        // Also used by setConfig(DataOutput) for its pre-update snapshot.
        boolean isOk = mGetUtil.getDataOutput(params);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.INVALID_PARAM;
        }
    }

    /**
     Set DataOutput
     */
    public synchronized SdkStatus setConfig(DataOutput params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // DataOutput parameters are validated locally, then sent through the shared snapshot and
        // restore-once path.
        mSettingErrorParam = mCheckUtil.checkDataOutput(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        DataOutput tempParam = new DataOutput();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     Get UserFeedback
     */
    public synchronized SdkStatus getConfig(UserFeedback params)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        boolean isOk = mGetUtil.getUserFeedback(params);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            // Unlike most getters, a helper failure here is reported as NOT_PERMIT rather than
            // INVALID_PARAM, the same status a closed manager gives.
            return SdkStatus.NOT_PERMIT;
        }
    }

    /**
     Set UserFeedback
     */
    public synchronized SdkStatus setConfig(UserFeedback params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The UserFeedback check fills mSettingErrorParam, and a non-empty list returns before the
        // snapshot is read.
        mSettingErrorParam = mCheckUtil.checkUserFeedback(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        UserFeedback tempParam = new UserFeedback();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;

    }

    /**
     Set FloattrigParams
     */
    public synchronized SdkStatus setConfig(FloattrigParams params)
    {
        SdkStatus result;

        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        if(params == null) {
            return SdkStatus.INVALID_PARAM;
        }

        // The FloattrigParams check runs first. The snapshot below uses
        // getConfig(FloattrigParams), whose status is ignored here.
        mSettingErrorParam = mCheckUtil.checkFloattrigParams(params);
        if(mSettingErrorParam.size() > 0) {
            return SdkStatus.INVALID_PARAM;
        }
        // Keep the current settings to restore them once if the update is rejected.
        FloattrigParams tempParam = new FloattrigParams();
        getConfig(tempParam);
        UpdateParamBuilder ctParamBuilder = new UpdateParamBuilder();
        result = setConfigs(ctParamBuilder.setParam(params).build());
        if(result == SdkStatus.INVALID_PARAM && mSetConfigTryCount < SET_CONFIG_TRY_LIMIT) {
            mSetConfigTryCount++;
            setConfig(tempParam);
        }
        mSetConfigTryCount = 0;
        return result;
    }

    /**
     Get FloattrigParams
     */
    public synchronized SdkStatus getConfig(FloattrigParams params)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        // As with UserFeedback, a failed read is reported as NOT_PERMIT instead of INVALID_PARAM.
        boolean isOk = mGetUtil.getFloattrigParams(params);
        if(isOk){
            return SdkStatus.SUCCESS;
        }else{
            return SdkStatus.NOT_PERMIT;
        }
    }

    /**
     * Update the scan parameters
     * @param configs List of parameters to change
     */
    private synchronized SdkStatus setConfigs(List<UpdateParam> configs)
    {
        // Every update reaches the service through the set helper as one list. The returned status
        // therefore describes the list as a whole, not individual items.
        return mSetUtil.setConfigs(configs);
    }

    /**
     * Update the scan parameters
     * @param configs Parameters to change
     */
    private synchronized SdkStatus setConfigs(UpdateParam configs)
    {
        // Wraps a single update in a one-element list so the sync start and end updates in
        // setConfig(CodeType) can use the same helper entry point.
        List<UpdateParam> params = new ArrayList<>();

        params.add(configs);
        return mSetUtil.setConfigs(params);
    }

    /**
     * Acquire listener index
     */
    private int getListenerIndex(DataListener listener) {

        // A linear search by reference identity through isContain, so two equal but distinct
        // listener objects count as separate entries.
        for(int i=0; i<mServiceListenerArray.size(); i++) {
            if(mServiceListenerArray.get(i).isContain(listener)) {
                return i;
            }
        }
        // -1 means the listener is absent. addDataListener treats any index of 0 or more as a
        // duplicate, and removeDataListener treats -1 as an invalid argument.
        return -1;
    }

    /**
     * Register the Data Receiver
     *
     * @param listener Specify arbitrary Listener classes
     */
    public synchronized SdkStatus addDataListener(DataListener listener)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        SdkStatus result = SdkStatus.FAIL;

        int listenerIndex = getListenerIndex(listener);

        // A repeat registration of the same listener object returns ALREADY_EXIST without
        // contacting the service.
        if(listenerIndex >= 0) {
            return SdkStatus.ALREADY_EXIST;
        }
        // The stub, not the caller's listener, is what crosses the binder. Its Handler is tied to
        // the looper of the thread calling this method.
        ScanManagerServiceListenerStub serviceListener = new ScanManagerServiceListenerStub(listener);

        try {
            // The stub is kept locally whenever the remote call returns, whatever status it
            // reports. Only a RemoteException leaves it out of the list.
            result = SdkStatus.fromInt(mService.addDataListener(serviceListener));
            mServiceListenerArray.add(serviceListener);

            Log.d(TAG,"addDataListener listener num = " + String.valueOf(mServiceListenerArray.size()));

        }
        catch(RemoteException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
        return result;
    }

    /**
     * Unregister the Data Receiver
     *
     * @param listener Specify registered Listener classes
     */
    public synchronized SdkStatus removeDataListener(DataListener listener)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }

        SdkStatus result = SdkStatus.FAIL;

        int listenerIndex = getListenerIndex(listener);

        if(listenerIndex < 0) {
            Log.d(TAG,"Invalid param in removeDataListener.");
            return SdkStatus.INVALID_PARAM;
        }
        // The stored stub is passed back, so the service sees the same binder object it
        // registered.
        ScanManagerServiceListenerStub serviceListener = mServiceListenerArray.get(listenerIndex);
        try {
            result = SdkStatus.fromInt(mService.removeDataListener(serviceListener));
            // The local entry is dropped once the service answers, even when the returned status
            // is not SUCCESS.
            mServiceListenerArray.remove(listenerIndex);
            Log.d(TAG,"removeDataListener listener num = " + String.valueOf(mServiceListenerArray.size()));
        }
        catch(RemoteException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
        return result;
    }


    /**
     * Acquire status listener index
     */
    private int getStatusListenerIndex(StatusListener listener) {

        for(int i=0; i<mServiceStatusListenerArray.size(); i++) {
            if(mServiceStatusListenerArray.get(i).isContain(listener)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Register the Status Receiver
     *
     * @param listener Specify arbitrary Listener classes
     */
    public synchronized SdkStatus addStatusListener(StatusListener listener)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        SdkStatus result = SdkStatus.FAIL;

        int listenerIndex = getStatusListenerIndex(listener);

        // A repeat registration of the same status listener returns ALREADY_EXIST and sends
        // nothing to the service.
        if(listenerIndex >= 0) {
            return SdkStatus.ALREADY_EXIST;
        }
        ScanManagerServiceStatusListenerStub serviceListener = new ScanManagerServiceStatusListenerStub(listener);

        try {
            // As with data listeners, the stub is recorded whenever the remote call returns, and
            // only a RemoteException skips recording it.
            result = SdkStatus.fromInt(mService.addStatusListener(serviceListener));
            mServiceStatusListenerArray.add(serviceListener);

            Log.d(TAG,"addStatusListener listener num = " + String.valueOf(mServiceStatusListenerArray.size()));

        }
        catch(RemoteException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
        return result;
    }

    /**
     * Unregister the Status Receiver
     *
     * @param listener Specify registered Listener classes
     */
    public synchronized SdkStatus removeStatusListener(StatusListener listener)
    {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        SdkStatus result = SdkStatus.FAIL;

        int listenerIndex = getStatusListenerIndex(listener);

        if(listenerIndex < 0) {
            Log.d(TAG,"Invalid param in removeStatusListener.");
            return SdkStatus.INVALID_PARAM;
        }
        // The stored status stub is passed back so the service can match the binder it registered.
        ScanManagerServiceStatusListenerStub serviceListener = mServiceStatusListenerArray.get(listenerIndex);
        try {
            result = SdkStatus.fromInt(mService.removeStatusListener(serviceListener));
            // Removed locally after the service replies, regardless of the status it returned.
            mServiceStatusListenerArray.remove(listenerIndex);
            Log.d(TAG,"removeStatusListener listener num = " + String.valueOf(mServiceStatusListenerArray.size()));
        }
        catch(RemoteException e) {
            e.printStackTrace();
            return SdkStatus.FAIL;
        }
        return result;
    }

    /**
     * Activates the scanner (start reading).
     * @return SdkStatus
     */
    public synchronized SdkStatus startRead() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        try {
            // The service's integer reply is translated by SdkStatus.fromInt. A RemoteException
            // falls through to FAIL.
            return SdkStatus.fromInt(mService.read());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    /**
     * Stop the scanner (stop reading)
     */
    public synchronized void stopRead() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return;
        }
        try {
            // No status is returned, so a failed cancel shows up only in the log output.
            mService.cancelRead();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Check to see if the scanner is reading
     * @return true : reading, false : not reading
     */
    public synchronized boolean isReading() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return false;
        }
        try {
            // false covers both "not reading" and a failed call, as well as a closed manager.
            return mService.isReading();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Activates the scanner (Start reading multiple codes)
     * @return SdkStatus
     */
    public synchronized SdkStatus startMultipleRead() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        try {
            // Same translation as startRead: the integer reply goes through fromInt, and a
            // RemoteException becomes FAIL.
            return SdkStatus.fromInt(mService.multipleRead());
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    /**
     * Stop the scanner (Stop multiple reading)
     */
    public synchronized void stopMultipleRead() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return;
        }
        try {
            mService.multipleCancelRead();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Output the read multiple codes by StatusListener.
     * @return SdkStatus
     */
    public synchronized SdkStatus setMultipleOutputCodes(MultipleOutputStatus status)
    {
        // Unlike most methods, a closed manager returns FAIL here rather than NOT_PERMIT.
        // clearMultipleOutputCodes does the same.
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.FAIL;
        }
        Log.d(TAG, "setMultipleOutputCodes");
        try {
            return SdkStatus.fromInt(mService.setMultipleOutputCodes(status));
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return SdkStatus.FAIL;
    }

    /**
     * Clear the multiple codes collected by ScanManagerService.
     * @return SdkStatus
     */
    public synchronized SdkStatus clearMultipleOutputCodes() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.FAIL;
        }
        Log.d(TAG, "clearMultipleOutputCodes");
        try {
            // The reply is converted by fromInt, and a RemoteException leads to FAIL.
            return SdkStatus.fromInt(mService.clearMultipleOutputCodes());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return SdkStatus.FAIL;
    }

    /**
     * Lock the scanner
     * @return Whether the locked was successful or not
     */
    public synchronized boolean lockScanner() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return false;
        }
        try {
            // Any non-negative reply counts as success. Negative values and a RemoteException both
            // give false.
            if(mService.lockTrigger() >= 0) return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Unlock the scanner
     * @return Whether the unlocked was successful or not
     */
    public synchronized boolean unlockScanner() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return false;
        }

        try {
            // Same rule as lockScanner: a reply of 0 or more is success. releaseScanManager calls
            // this method and ignores its result.
            if(mService.unlockTrigger() >= 0) return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Acquire the identification number of the ScanManagerService's current Main Group parameter settings.
     * @return identification number of MainGroup
     */
    public synchronized int getConfigGroupId() {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            // 0 is returned when the manager is closed and also after any exception, so a 0 result
            // alone does not show that a group was read.
            return 0;
        }
        try {
            return mService.getConfigGroupId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Change the ScanManagerService's MainGroup parameter settings.
     * @param groupId SetID to change
     * @return SdkStatus
     */
    public synchronized SdkStatus changeConfigGroupId(int groupId) {
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        // Example: groupId 199 is forwarded and 200 is rejected with INVALID_PARAM. Negative ids
        // are not filtered here and go to the service.
        if(groupId >= FORM_LIST_ID_MIN) {
            Log.e(TAG, "This groupId is not supported.");
            return SdkStatus.INVALID_PARAM;
        }
        try {
            return SdkStatus.fromInt(mService.changeConfigGroupId(groupId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SdkStatus.FAIL;
    }

    /**
     * Clear the codes collected by ScanManagerService.
     * @return SdkStatus
     */
    public synchronized SdkStatus clearCollectedCodes(){
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        try {
            // Any exception from the call is logged, and the method reports FAIL.
            return SdkStatus.fromInt(mService.clearCollectedCodes());
        }catch (Exception e) {
            e.printStackTrace();
        }
        return SdkStatus.FAIL;
    }

    /**
     * Send the given data through ScanManagerService.
     * @param data Data to be sent
     * @param kinType Input Area type
     * @param outputType Output type
     * @return SdkStatus
     */
    public synchronized SdkStatus sendData(String data, int kinType, int outputType){
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        try {
            // data, kinType and outputType are forwarded unchanged, with no null or range checks
            // on this side.
            return SdkStatus.fromInt(mService.sendData(data, kinType, outputType));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return SdkStatus.FAIL;
    }

    /**
     * Send the given data through ScanManagerService with an EditorAction.
     * @param data Data to be sent
     * @return SdkStatus
     */
    public synchronized SdkStatus sendDataWithEditorAction(String data){
        if (!isEnabled()){
            Log.d(TAG, "ScanManager is not available.");
            return SdkStatus.NOT_PERMIT;
        }
        try {
            // The string is forwarded unchanged. A closed manager gives NOT_PERMIT and an
            // exception gives FAIL.
            return SdkStatus.fromInt(mService.sendDataWithEditorAction(data));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return SdkStatus.FAIL;
    }

    /**
     * Receives connection state changes and copies the current service into mService and the
     * helpers.
     */
    private class ServiceConnectionHandler implements IScanManagerConnection.OnStateChangeListener
    {
        @Override
        public void onStateChange() {
            // The service is re-read from the connection on each notification, then passed to the
            // helpers, so isEnabled and the helpers always see the same reference.
            mService = mConnect.getService();
            notifyStateChanged(mService);
        }
    }

    /**
     * Binder-side adapter that forwards decoded data from the service to one client DataListener.
     */
    private class ScanManagerServiceListenerStub extends IScanManagerServiceDataListener.Stub
    {
        private final Handler mHandler;
        private final DataListener mClientListener;

        ScanManagerServiceListenerStub(DataListener listener) {
            mClientListener = listener;
            // Handler() binds to the Looper of the constructing thread and throws if that thread
            // has none, so addDataListener must be called from a thread with a Looper, such as the
            // main thread.
            mHandler = new Handler();
        }

        /**
         * Reference comparison, which is how getListenerIndex detects duplicates and finds entries
         * to remove.
         */
        boolean isContain(DataListener listener) {
            return (mClientListener == listener);
        }

        @Override
        public void onDataReceived(final DecodeResult text) {

            // A stub built from a null listener drops every callback.
            if (mClientListener == null) return;

            // Callbacks arrive on a binder thread. Posting moves the client call onto the
            // handler's thread, and text is final so the Runnable can capture it.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mClientListener.onDataReceived(text);
                }
            });
        }
    }

    /**
     * Binder-side adapter that forwards multiple-read status results to one client StatusListener.
     */
    private class ScanManagerServiceStatusListenerStub extends IScanManagerServiceStatusListener.Stub
    {
        private final Handler mHandler;
        private final StatusListener mClientListener;

        ScanManagerServiceStatusListenerStub(StatusListener listener) {
            mClientListener = listener;
            // Bound to the looper of the thread that called addStatusListener, with the same
            // Looper requirement as the data stub.
            mHandler = new Handler();
        }

        /**
         * Identity match used by getStatusListenerIndex.
         */
        boolean isContain(StatusListener listener) {
            return (mClientListener == listener);
        }

        @Override
        public void onStatusChanged(final MultipleDecodeResult text) {

            if (mClientListener == null) return;

            // The status result is handed to the client on the handler's thread, not on the binder
            // thread that delivered it.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mClientListener.onStatusChanged(text);
                }
            });
        }
    }

    /**
     * Implemented by clients. onDataReceived runs on the thread whose Looper was current when
     * addDataListener was called.
     */
    public interface DataListener {
        void onDataReceived(DecodeResult text);
    }

    /**
     * Implemented by clients. onStatusChanged runs on the thread whose Looper was current when
     * addStatusListener was called.
     */
    public interface StatusListener {
        void onStatusChanged(MultipleDecodeResult text);
    }
}
