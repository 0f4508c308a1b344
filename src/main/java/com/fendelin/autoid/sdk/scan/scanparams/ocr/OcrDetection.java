/*
 * Holds OCR detection settings as public mutable fields, using enums from Ocr alongside enums
 * declared here. Only confidenceLevel is created with the object; every other reference field is
 * null until setDefault runs. setDefault resets confidenceLevel in place through its own
 * setDefault. The default for validCamera depends on what ModelUtil.is4DE() returns at the moment
 * setDefault is called.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public class OcrDetection{
    public OcrDetectionArea decodeArea;
    public String validCamera;
    public Ocr.ColorInversion colorInversion;
    public Ocr.StringRotation stringRotation;
    public boolean heightVariation;
    public Ocr.BackgroundIrregularLevel backgroundIrregularLevel;
    public boolean noMarginAtTopOrBottom;
    public boolean charactersCrossingOverLines;
    public boolean horizontallyContactingCharacters;
    public boolean verticallyContactingCharacters;
    public ConfidenceLevel confidenceLevel = new ConfidenceLevel();
    public Mode mode;
    public CharactersShapeType charactersShapeType;
    public int checkCount;
    public boolean sevenSegmentMode;
    public boolean handWrittenMode;
    public DetectionEngine detectionEngineVersion;

    public void setDefault(){
        this.colorInversion = Ocr.ColorInversion.AUTO;
        this.stringRotation = Ocr.StringRotation.ZERO_DEGREES;
        this.heightVariation = false;
        this.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
        this.noMarginAtTopOrBottom = true;
        this.charactersCrossingOverLines = false;
        this.horizontallyContactingCharacters = true;
        this.verticallyContactingCharacters = false;
        // The model check runs on each call, so calling setDefault again evaluates it again. The
        // whole string is chosen at once: "1234" when the check returns true, otherwise "23".
        this.validCamera = ModelUtil.is4DE() ? "1234" : "23";
        this.confidenceLevel.setDefault();
        this.mode = Mode.AUTO;
        this.charactersShapeType = CharactersShapeType.NORMAL;
        this.checkCount = 1;
        this.sevenSegmentMode = false;
        this.handWrittenMode = false;
        this.decodeArea = OcrDetectionArea.CENTER;
        this.detectionEngineVersion = DetectionEngine.VERSION_2;
    }

    /**
     * Stores two int boundaries that default to 1 and 4; nothing here checks that
     * successAlertBoundary stays below alertFailureBoundary.
     */
    public class ConfidenceLevel {
        public int successAlertBoundary;
        public int alertFailureBoundary;

        public void setDefault() {
            this.successAlertBoundary = 1;
            this.alertFailureBoundary = 4;
        }

    }

    public enum Mode {
        AUTO,
        NORMAL,
        HIGH_ACCURACY,
    }

    public enum CharactersShapeType {
        NORMAL,
        HAND_WRITE,
        DPM,
        SEVEN_SEGMENT,
    }

    /**
     * getValue gives 0 for VERSION_1 and 1 for VERSION_2, which matches the ordinals as the
     * constants are declared now; reordering the constants would break that match.
     */
    public enum DetectionEngine {
        VERSION_1(0),
        VERSION_2(1);

        private final int value;

        DetectionEngine(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum OcrDetectionArea{
        CENTER,
        FULL,
    }

}
