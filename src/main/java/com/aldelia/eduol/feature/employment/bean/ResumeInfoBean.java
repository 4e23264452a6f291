/*
 * Gathers a whole resume: its id, the personal detail, the job intention, and lists of education,
 * work, project, training and credential entries. Serializing it writes every nested object, so
 * each of those must be serializable too.
 */
package com.aldelia.eduol.feature.employment.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeInfoBean implements Serializable {

    public int id;
    public ResumeDetailInfo resumeDetailInfo;
    public ResumeIntentionInfo resumeWants;
    /**
     * Each list field is null until assigned, unlike ResumeIntentionInfo's tag list, which starts
     * empty. Check for null before iterating.
     */
    public List<ResumeEducationInfo> resumeEducations;
    public List<ResumeExperienceInfo> resumeWorks;
    public List<ResumeProjectInfo> resumeProjects;
    public List<ResumeTrainingInfo> resumeTrains;
    public List<ResumeQualificationInfo> credentialsList;

    public int getId() {
        return id;
    }

    public ResumeDetailInfo getResumeDetailInfo() {
        return resumeDetailInfo;
    }

    public ResumeIntentionInfo getResumeWants() {
        return resumeWants;
    }

    public List<ResumeEducationInfo> getResumeEducations() {
        return resumeEducations;
    }

    public List<ResumeExperienceInfo> getResumeWorks() {
        return resumeWorks;
    }

    public List<ResumeProjectInfo> getResumeProjects() {
        return resumeProjects;
    }

    public List<ResumeTrainingInfo> getResumeTrains() {
        return resumeTrains;
    }

    public List<ResumeQualificationInfo> getCredentialsList() {
        return credentialsList;
    }

    /**
     * The only setter. It swaps the detail section as a whole, and the other parts change only by
     * direct field assignment.
     */
    public void setResumeDetailInfo(ResumeDetailInfo resumeDetailInfo) {
        this.resumeDetailInfo = resumeDetailInfo;
    }
}
