/*
 * Fills a location ReportBuilder and hands it to the ReportDispatcher singleton. The Builder
 * copies request identifiers into a new report. reportSuccess or reportError then records the
 * outcome and sets the cost time, and the same builder is both reported and uploaded.
 */
package app.report;

import com.huawei.hms.location.api.request.BaseLocationReq;
import com.huawei.location.lite.common.report.ReportBuilder;

import device.ReportCache;

import reporting.ReportDispatcher;

public class LocationReporter {
    
    public ReportBuilder report;

    public LocationReporter(ReportBuilder report) {
        this.report = report;
    }

    public void reportSuccess(String result) {
        report.setResult(result);
        report.setCostTime();
        ReportDispatcher.getInstance().report(this.report);
        ReportDispatcher.getInstance().upload(this.report);
        // Only the success path calls setCallTime, and only after the report has been dispatched.
        report.setCallTime();
    }

    public void reportError(String errorCode) {
        report.setErrorCode(errorCode);
        report.setCostTime();
        ReportDispatcher.getInstance().report(this.report);
        ReportDispatcher.getInstance().upload(this.report);
    }

    public static class Builder {
        public ReportBuilder report;

        public Builder() {
            this.report = new ReportBuilder();
        }

        public Builder withRequest(BaseLocationReq baseLocationReq) {
            // A null request leaves the report without transaction, package or app version fields.
            if (baseLocationReq != null) {
                this.report.setTransactionID(baseLocationReq.getLocTransactionId());
                this.report.setPackage(baseLocationReq.getPackageName());
                this.report.setCpAppVersion(String.valueOf(ReportCache.getVersionCode(baseLocationReq.getPackageName())));
            }
            return this;
        }
        
        public LocationReporter build() {
            return new LocationReporter(this.report);
        }

    }

}
