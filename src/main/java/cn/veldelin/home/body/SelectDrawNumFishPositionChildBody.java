/*
 * Describes one position entry as string number, status, cancel reason, district and id, plus a
 * checked flag. Its fields mirror SelectFishPositionChildBody one for one, except that it has no
 * isHttp flag and no starting value for the cancel reason.
 */
package cn.veldelin.home.body;

            public class SelectDrawNumFishPositionChildBody {

                private String number;
                /**
                 * fishingPositionStatus is stored as text; no status values are checked or mapped
                 * here.
                 */
                private String fishingPositionStatus;
                /**
                 * Unlike in SelectFishPositionChildBody, the cancel reason starts null here, so
                 * callers that display it must handle null.
                 */
                private String cancelFishingPositionReason;
                private String district;
                private String putFishFishingPositionId;
                /**
                 * isCheck stays false until setCheck(true) is called; the parent
                 * SelectDrawNumFishPositionBody has its own separate isCheck, and nothing here
                 * keeps the two in step.
                 */
                private boolean isCheck ;

                public void setNumber(String number) {
                    this.number = number;
                }

                public void setFishingPositionStatus(String fishingPositionStatus) {
                    this.fishingPositionStatus = fishingPositionStatus;
                }

                public void setCancelFishingPositionReason(String cancelFishingPositionReason) {
                    this.cancelFishingPositionReason = cancelFishingPositionReason;
                }

                public void setDistrict(String district) {
                    this.district = district;
                }

                public void setPutFishFishingPositionId(String putFishFishingPositionId) {
                    this.putFishFishingPositionId = putFishFishingPositionId;
                }

                public String getNumber() {
                    return number;
                }

                public String getFishingPositionStatus() {
                    return fishingPositionStatus;
                }

                public String getCancelFishingPositionReason() {
                    return cancelFishingPositionReason;
                }

                public String getDistrict() {
                    return district;
                }

                public String getPutFishFishingPositionId() {
                    return putFishFishingPositionId;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }
            }
