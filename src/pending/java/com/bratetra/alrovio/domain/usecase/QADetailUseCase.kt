package com.bratetra.alrovio.domain.usecase

/**
 * QA Detail page related business logic
 */
interface QADetailUseCase : UseCase
