package repositories

import app.account.SurveyRepository

/**
 * The SurveyRepository that AppModule provides.
 */
class SurveyRepositoryImpl : SurveyRepository
