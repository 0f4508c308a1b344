/*
 * Groups the date settings for OCR into nested objects for separators, year, month and day. The
 * nested objects are final and created with the instance, so they are never null and are reset in
 * place. The outer setDefault sets the plain fields and then calls setDefault on each nested
 * object. The nested classes are non-static inner classes, so each one is tied to its enclosing
 * OcrDateInput.
 */
package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

public class OcrDateInput {

    public String dateFrom;
    public String dateTo;
    public Ocr.YearMonthDateInputOrder yearMonthDateOrder;
    public final Separator separator = new Separator();
    public Ocr.OneDigitMonthDate one_digit_month_date;
    public final Year year = new Year();
    public final Month month = new Month();
    public final Date date = new Date();

    public class Separator {
        public boolean slash;
        public boolean period;
        public boolean hyphen;
        public boolean space;
        public boolean nen_getsu;
        public boolean no_separator;

        public void setDefault() {
            this.slash = true;
            this.period = true;
            this.hyphen = true;
            this.space = true;
            this.no_separator = true;
            this.nen_getsu = true;
        }
    }

    public class Year {
        /**
         * Both calendar entries are created with Year, but JPNCalendar has no setDefault of its
         * own, so their values come only from Year.setDefault.
         */
        public final Year.JPNCalendar jpnCalendar1 = new Year.JPNCalendar();
        public final Year.JPNCalendar jpnCalendar2 = new Year.JPNCalendar();
        public Ocr.YearFormat format;
        public Ocr.YearJPN_Calendar treatYYasJPNCalendar  ;

        /**
         * The private constructor means only code inside OcrDateInput can create a Year, and
         * OcrDateInput creates exactly one, as the final year field.
         */
        private Year() {}

        public class JPNCalendar {
            public int rangeFrom;
            public int rangeTo;
            public int startYear;
        }

        public void setDefault() {
            this.format = Ocr.YearFormat.YYYY_OR_YY;
            this.treatYYasJPNCalendar = Ocr.YearJPN_Calendar.DISABLE;
            this.jpnCalendar1.rangeFrom = 27;
            this.jpnCalendar1.rangeTo = 30;
            this.jpnCalendar1.startYear = 1989;
            this.jpnCalendar2.rangeFrom = 1;
            this.jpnCalendar2.rangeTo = 5;
            this.jpnCalendar2.startYear = 2019;
        }

    }

    public class Month {
        public Ocr.MonthInEnglish monthInEnglish;

        public void setDefault() {
            this.monthInEnglish = Ocr.MonthInEnglish.CAPITAL_AND_SMALL;
        }
    }

    public class Date {
        public Ocr.DateFormat format;
        public final Jochuge jochuge = new Jochuge();

        private Date() {}

        public void setDefault() {
            this.format = Ocr.DateFormat.DATE_ON_OFF;
            // Resetting Date also resets its nested Jochuge, so the outer setDefault needs no
            // separate call for it.
            this.jochuge.setDefault();
        }

        public class Jochuge {
            public boolean enable;
            public int jo_date;
            public int chu_date;
            public int ge_date;

            public void setDefault() {
                this.enable = false;
                this.jo_date = 10;
                this.chu_date = 20;
                this.ge_date = 31;
            }
        }
    }

    public void setDefault() {
        // Both bounds are stored as strings in year/month/day form with slashes; nothing here
        // parses them or checks that dateFrom comes before dateTo.
        this.dateFrom = "2017/01/01";
        this.dateTo = "2029/12/31";
        this.yearMonthDateOrder = Ocr.YearMonthDateInputOrder.YEAR_MONTH_DATE;
        this.separator.setDefault();
        this.one_digit_month_date = Ocr.OneDigitMonthDate.ENABLE;
        this.year.setDefault();
        this.month.setDefault();
        this.date.setDefault();
    }
}
