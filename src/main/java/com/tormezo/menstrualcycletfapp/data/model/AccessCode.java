/*
 * Holds an access code with an optional question in up to five languages and an answer, and picks
 * the question text to show for a language code. getLocalizedQuestion matches the code
 * case-insensitively against en, es_AR, es_MX and es, and falls back through getDefaultQuestion
 * when the matching text is empty. hasQuestion tells whether any of the five texts is set.
 */
package com.tormezo.menstrualcycletfapp.data.model;

import android.text.TextUtils;

public class AccessCode {
  String code;
  String questionPt, questionEn, answer, questionEs, questionEsAr, questionEsMx;

  public AccessCode(String code) {
    this.code = code;
  }

  public String getAnswer() {
    return answer;
  }

  public String getCode() {
    return code;
  }

  /**
   * Example: "es_ar" with questionEsAr empty returns the first non-empty of Pt, Es, EsAr, EsMx,
   * En. A code outside the four listed, such as "fr", returns questionPt as stored, even if it is
   * null or empty.
   */
  public String getLocalizedQuestion(String languageName) {
    if (TextUtils.isEmpty(languageName)) {
      return getDefaultQuestion();
    }

    if (languageName.equalsIgnoreCase("en")) {
      if (!TextUtils.isEmpty(questionEn)) {
        return questionEn;
      } else {
        return getDefaultQuestion();
      }
    }
    if (languageName.equalsIgnoreCase("es_AR")) {
      if (!TextUtils.isEmpty(questionEsAr)) {
        return questionEsAr;
      } else {
        return getDefaultQuestion();
      }
    }
    if (languageName.equalsIgnoreCase("es_MX")) {
      if (!TextUtils.isEmpty(questionEsMx)) {
        return questionEsMx;
      } else {
        return getDefaultQuestion();
      }
    }

    if (languageName.equalsIgnoreCase("es")) {
      if (!TextUtils.isEmpty(questionEs)) {
        return questionEs;
      } else {
        return getDefaultQuestion();
      }
    } else {
      return questionPt;
    }
  }

  /**
   * Tries Portuguese first; if every text is empty it returns questionEn, which may itself be null
   * or empty.
   */
  private String getDefaultQuestion() {
    if (!TextUtils.isEmpty(questionPt)) {
      return questionPt;
    } else if (!TextUtils.isEmpty(questionEs)) {
      return questionEs;
    } else if (!TextUtils.isEmpty(questionEsAr)) {
      return questionEsAr;
    } else if (!TextUtils.isEmpty(questionEsMx)) {
      return questionEsMx;
    } else {
      return questionEn;
    }
  }

  public boolean hasQuestion() {
    return !TextUtils.isEmpty(questionEn) || !TextUtils.isEmpty(questionPt) || !TextUtils.isEmpty(questionEs) || !TextUtils.isEmpty(questionEsAr) || !TextUtils.isEmpty(questionEsMx);
  }

  public void setAnswer(String answer) {
    this.answer = answer;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setQuestionEn(String questionEn) {
    this.questionEn = questionEn;
  }

  public void setQuestionEs(String questionEs) {
    this.questionEs = questionEs;
  }

  public void setQuestionEsAr(String questionEsAr) {
    this.questionEsAr = questionEsAr;
  }

  public void setQuestionEsMx(String questionEsMx) {
    this.questionEsMx = questionEsMx;
  }

  public void setQuestionPt(String questionPt) {
    this.questionPt = questionPt;
  }
}
